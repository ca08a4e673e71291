/* Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): only what the apps call. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A one-line text footer that says what a pull up will do, or that nothing more is left.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    /** Shown while more data is loading. Apps may replace it before footers are created. */
    public static String REFRESH_FOOTER_LOADING = "正在加载...";

    private static final String TEXT_PULLING = "上拉加载更多";
    private static final String TEXT_RELEASE = "释放立即加载";
    private static final String TEXT_NOTHING = "没有更多数据了";

    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * density + 0.5f));
        setText(TEXT_PULLING);
    }

    /** Sets the size of the footer's drawable. This footer is text only and draws none. */
    public ClassicsFooter setDrawableSize(float dp) {
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            setText(TEXT_NOTHING);
            return;
        }
        switch (newState) {
            case ReleaseToLoad:
                setText(TEXT_RELEASE);
                break;
            case Loading:
                setText(REFRESH_FOOTER_LOADING);
                break;
            case None:
            case PullUpToLoad:
                setText(TEXT_PULLING);
                break;
            default:
                break;
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        setText(noMoreData ? TEXT_NOTHING : TEXT_PULLING);
    }
}
