/*
 * Drives paging for a list. call and pull-to-refresh restart at page 1, and load-more asks for
 * nextPage. The owner reports each page through requestSuccess or requestFailed. Those update the
 * adapter, finish the refresh or load-more animation and pick the loading layout's state.
 * requestPage is the page last asked for. nextPage advances only when a page brings data, so a
 * failed or empty load-more asks for the same page again. Every result also goes to
 * CallBack.onFinish along with its page.
 */
package com.bs.base.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.base.http.BaseListBean;
import com.bs.base.http.ThrowableMsgKt;
import com.bs.base.widget.LoadDataLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;

/**
 * Paging list controller: pull-to-refresh, load-more, and the loading / empty / error states of a
 * RecyclerView with a BRVAH adapter. Pages are numbered from 1; a page with an empty (or missing)
 * list means there is no more data. Any of the views may be null.
 */
public class SuperRecyclerViewUtils {

    /**
     * Implemented by the screen. Each onLoadMore should end in requestSuccess or requestFailed,
     * since those finish refresh and load-more and call onFinish.
     */
    public interface CallBack {
        //请求第 page 页（从 1 开始）
        void onLoadMore(int page);

        //是否分页；不分页时成功一次后不再加载更多
        boolean isPaging();

        //一页请求结束：o 为成功的 BaseListBean 或失败的 Throwable
        void onFinish(int page, Object o);
    }

    private final RecyclerView recyclerView;
    private final SmartRefreshLayout refreshLayout;
    private final LoadDataLayout loadLayout;
    @SuppressWarnings("rawtypes")
    private final BaseQuickAdapter adapter;
    private final CallBack callBack;

    //正在请求的页
    private int requestPage = 1;
    //下一页
    private int nextPage = 1;
    /**
     * When false, an empty list shows the plain content instead of the empty layout; see
     * updateLoadLayout.
     */
    private boolean showEmpty = true;
    /**
     * Set by setRecyclerViewForList; null until then.
     */
    private LinearLayoutManager linearLayoutManager;

    public SuperRecyclerViewUtils(RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                                  LoadDataLayout loadLayout, BaseQuickAdapter<?, ?> adapter,
                                  @NonNull CallBack callBack) {
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.loadLayout = loadLayout;
        this.adapter = adapter;
        this.callBack = callBack;
        // Both gestures use the same paths as the public call and the private loadMore.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(layout -> call());
            refreshLayout.setOnLoadMoreListener(layout -> loadMore());
        }
        if (loadLayout != null) {
            loadLayout.build();
            // Built in code (no parent yet): it becomes the adapter's empty view.
            if (loadLayout.getParent() == null && adapter != null) {
                adapter.setEmptyView(loadLayout);
            }
            // Tapping reload on the error or no-network state repeats a full refresh from page 1.
            loadLayout.setOnReloadListener(this::call);
        }
    }

    /**
     * 刷新：从第 1 页重新请求。An empty list shows the loading state meanwhile.
     */
    public void call() {
        requestPage = 1;
        // Only an empty list switches to loading; a list with rows keeps them visible while the
        // refresh indicator runs.
        if (loadLayout != null && isListEmpty()) {
            loadLayout.showLoading();
        }
        if (refreshLayout != null) {
            // Clears any earlier no-more-data mark and turns load-more on only for paging lists.
            refreshLayout.resetNoMoreData();
            refreshLayout.setEnableLoadMore(callBack.isPaging());
        }
        callBack.onLoadMore(requestPage);
    }

    private void loadMore() {
        // nextPage is 1 until a page with data arrives; after pages 1 and 2 succeed, it is 3.
        requestPage = nextPage;
        callBack.onLoadMore(requestPage);
    }

    /**
     * 请求成功：第 1 页替换列表，之后的页追加。
     */
    @SuppressWarnings("unchecked")
    public void requestSuccess(BaseListBean<?> bean) {
        // A null bean or a null list both count as no data.
        List<?> list = bean == null ? null : bean.getList();
        boolean hasData = list != null && !list.isEmpty();
        boolean firstPage = requestPage == 1;
        boolean paging = callBack.isPaging();
        if (adapter != null) {
            if (firstPage) {
                // Page 1 replaces the rows even when it is empty, so a refresh that returns
                // nothing clears the list.
                adapter.setList((Collection<?>) list);
            } else if (hasData) {
                adapter.addData((Collection<?>) list);
            }
        }
        // Example: if page 3 returns 20 rows, nextPage becomes 4. If page 4 then returns none,
        // nextPage stays 4 and a later load-more asks for page 4 again. An empty page 1 resets
        // nextPage to 1.
        if (hasData) {
            nextPage = requestPage + 1;
        } else if (firstPage) {
            nextPage = 1;
        }
        if (refreshLayout != null) {
            if (firstPage) {
                // For a paging list, an empty first page marks no more data at once, so load-more
                // cannot start. A non-paging list just finishes the refresh.
                if (paging && !hasData) {
                    refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    refreshLayout.finishRefresh();
                }
            } else if (hasData) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // A non-paging list has load-more turned off after every success, even when this page
            // had rows.
            if (!paging) {
                refreshLayout.setEnableLoadMore(false);
            }
        }
        // The layout state is chosen after the adapter changes, so isListEmpty sees the new rows.
        updateLoadLayout();
        // onFinish receives the bean as passed, which may be null.
        callBack.onFinish(requestPage, bean);
    }

    /**
     * 请求失败：列表为空时显示出错（或无网络）状态，可点击重新加载。
     */
    public void requestFailed(Throwable throwable) {
        boolean firstPage = requestPage == 1;
        if (refreshLayout != null) {
            if (firstPage) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
        }
        if (loadLayout != null) {
            // Rows already on screen stay visible after a failure; only an empty list switches to
            // an error state.
            if (!isListEmpty()) {
                loadLayout.showContent();
            } else if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
                loadLayout.showNoNetwork();
            } else {
                loadLayout.showError(throwable == null ? null : ThrowableMsgKt.getMsg(throwable));
            }
        }
        callBack.onFinish(requestPage, throwable);
    }

    //空数据的提示文字和图片
    public void setEmptyRes(String text, int imgRes) {
        if (loadLayout != null) {
            loadLayout.setEmptyText(text);
            loadLayout.setEmptyImage(imgRes);
        }
    }

    public void setEmptyText(String text) {
        if (loadLayout != null) {
            loadLayout.setEmptyText(text);
        }
    }

    //列表为空时是否显示空布局
    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        // Turning showEmpty off hides an empty layout already on screen. Turning it on changes
        // nothing until the next result.
        if (loadLayout != null && loadLayout.getState() == LoadDataLayout.EMPTY && !showEmpty) {
            loadLayout.showContent();
        }
    }

    //关闭下拉刷新（加载更多不变）
    public void closeRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(false);
        }
    }

    /**
     * 竖向列表；dividerHeight 大于 0 时条目间画 dividerHeight 像素、colorRes 颜色的分割线。
     */
    public void setRecyclerViewForList(Context context, int colorRes, int dividerHeight) {
        // The manager is created even when recyclerView is null, so getLinearLayoutManager can
        // still return it.
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        if (recyclerView == null) {
            return;
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        if (dividerHeight > 0) {
            // colorRes is resolved to a color value once, here.
            recyclerView.addItemDecoration(new Divider(ContextCompat.getColor(context, colorRes), dividerHeight));
        }
    }

    public LinearLayoutManager getLinearLayoutManager() {
        // When setRecyclerViewForList was not used, this falls back to a LinearLayoutManager set
        // on the RecyclerView by other code; otherwise it returns null.
        if (linearLayoutManager == null && recyclerView != null
                && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            return (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        return linearLayoutManager;
    }

    private boolean isListEmpty() {
        // A missing adapter counts as empty, so the empty and error states can still show.
        return adapter == null || adapter.getData().isEmpty();
    }

    private void updateLoadLayout() {
        if (loadLayout == null) {
            return;
        }
        if (isListEmpty() && showEmpty) {
            loadLayout.showEmpty();
        } else {
            loadLayout.showContent();
        }
    }

    /*条目下方的分割线（最后一条除外）*/
    private static class Divider extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();
        private final int height;

        Divider(int color, int height) {
            paint.setColor(color);
            this.height = height;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Every row except the last reserves height pixels below it; with 5 items, positions 0
            // to 3 get a gap and 4 gets none. Rows with NO_POSITION get no gap.
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter<?> a = parent.getAdapter();
            if (a != null && position != RecyclerView.NO_POSITION && position < a.getItemCount() - 1) {
                outRect.set(0, 0, 0, height);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            RecyclerView.Adapter<?> a = parent.getAdapter();
            int count = a == null ? 0 : a.getItemCount();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                // Same rule as getItemOffsets, so each line is drawn only where a gap was
                // reserved.
                if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                    continue;
                }
                int top = child.getBottom();
                // The bar spans the list's width inside its padding, from the row's bottom edge
                // down by height pixels.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
            }
        }
    }
}
