/* Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): only what the apps call. */
package com.scwang.smartrefresh.layout.listener;

/**
 * Both callbacks in one object. SmartRefreshLayout keeps the refresh and the load-more listener
 * apart: passed to setOnLoadMoreListener, only onLoadMore is called.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
