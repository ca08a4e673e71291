package com.fendarel.severalmedia.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * MagicIndicator title that, besides switching colour, can switch text size and weight: the
 * selected title uses the select size (and bold when setFY(true)), the others the normal size.
 * A size left at 0 keeps whatever setTextSize set.
 */
public class MySimplePagerTitleView extends SimplePagerTitleView {
    /**
     * Text sizes in sp.
     */
    private int selectTextSize;
    private int noTextSize;
    /**
     * Whether the selected title is bold.
     */
    private boolean fy;

    public MySimplePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (selectTextSize > 0) {
            setTextSize(selectTextSize);
        }
        if (fy) {
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (noTextSize > 0) {
            setTextSize(noTextSize);
        }
        if (fy) {
            setTypeface(Typeface.DEFAULT);
        }
    }

    public void setSelectTextSize(int selectTextSize) {
        this.selectTextSize = selectTextSize;
    }

    public void setNoTextSize(int noTextSize) {
        this.noTextSize = noTextSize;
    }

    public void setFY(boolean fy) {
        this.fy = fy;
    }
}
