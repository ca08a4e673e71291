package com.fendarel.severalmedia.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Empty title: no text, no padding, so it takes no room in the strip. It stands for a page that
 * has no tab of its own.
 */
public class SimplePagerTitleView2 extends SimplePagerTitleView {
    public SimplePagerTitleView2(Context context) {
        super(context);
        setPadding(0, 0, 0, 0);
        setText("");
    }
}
