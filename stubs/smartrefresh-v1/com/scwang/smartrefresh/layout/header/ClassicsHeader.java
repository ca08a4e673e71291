/* Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): only what the apps call. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * A one-line text header that says what a pull down will do.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    private static final String TEXT_PULLING = "下拉可以刷新";
    private static final String TEXT_RELEASE = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";
    private static final String TEXT_FINISH = "刷新完成";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    /**
     * Text only; the library's header adds an arrow, progress icon and last update time.
     */
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * density + 0.5f));
        setText(TEXT_PULLING);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                setText(TEXT_RELEASE);
                break;
            case Refreshing:
                setText(TEXT_REFRESHING);
                break;
            case None:
                // Any end of refresh shows the finish text here; the library also has a failure
                // text.
                setText(oldState == RefreshState.Refreshing ? TEXT_FINISH : TEXT_PULLING);
                break;
            case PullDownToRefresh:
                setText(TEXT_PULLING);
                break;
            default:
                break;
        }
    }
}
