/* Stand-in for FlycoBanner (com.flyco.banner): only what the app calls. */
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.banner.anim.BaseAnimator;

/**
 * A banner with a row of dots at the bottom, one per page; the selected page's dot is white and
 * gets the select animation.
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {
    private final LinearLayout mIndicators;
    private Class<? extends BaseAnimator> mSelectAnimClass;

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIndicators = new LinearLayout(context);
        mIndicators.setOrientation(LinearLayout.HORIZONTAL);
        mIndicators.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.bottomMargin = dp(8);
        addView(mIndicators, params);
    }

    public T setSelectAnimClass(Class<? extends BaseAnimator> selectAnimClass) {
        mSelectAnimClass = selectAnimClass;
        return self();
    }

    @Override
    protected void onPageChanged(int position) {
        int count = mDatas.size();
        if (mIndicators.getChildCount() != count) {
            mIndicators.removeAllViews();
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                // Dot size, spacing and colours are fixed in this stub, while the library's
                // indicator banner lets them be set.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
                params.leftMargin = dp(3);
                params.rightMargin = dp(3);
                mIndicators.addView(dot, params);
            }
        }
        mIndicators.setVisibility(count > 1 ? VISIBLE : GONE);
        for (int i = 0; i < count; i++) {
            View dot = mIndicators.getChildAt(i);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : Color.argb(0x88, 0xff, 0xff, 0xff));
            dot.setBackground(shape);
            dot.animate().cancel();
            dot.setScaleX(1f);
            dot.setScaleY(1f);
            if (i == position && mSelectAnimClass != null) {
                newAnimator().playOn(dot);
            }
        }
    }

    private BaseAnimator newAnimator() {
        try {
            return mSelectAnimClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + mSelectAnimClass.getName(), e);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
