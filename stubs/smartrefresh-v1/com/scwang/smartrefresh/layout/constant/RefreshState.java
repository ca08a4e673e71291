/* Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): only what the apps call. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
