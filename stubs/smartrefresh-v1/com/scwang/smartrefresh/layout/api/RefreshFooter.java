/* Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): only what the apps call. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The view shown below the content while it is pulled up or loading more.
 */
public interface RefreshFooter {

    View getView();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** Shows (or stops showing) that the list has no more data to load. */
    void setNoMoreData(boolean noMoreData);
}
