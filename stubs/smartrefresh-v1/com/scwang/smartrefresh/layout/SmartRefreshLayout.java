/* Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): only what the apps call. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Wraps one content view (usually a RecyclerView) with a header above it and a footer below it.
 * <ul>
 * <li>Pulling the content down past the header's height, or {@link #autoRefresh()}, shows the
 * header and calls the OnRefreshListener; {@link #finishRefresh()} hides it again.</li>
 * <li>Scrolling a RecyclerView in the content to its end, or pulling the content up past the
 * footer's height, shows the footer and calls the OnLoadMoreListener; {@link #finishLoadMore()}
 * hides it.</li>
 * <li>After {@link #finishLoadMoreWithNoMoreData()} or {@code setNoMoreData(true)} nothing more is
 * loaded until {@code setNoMoreData(false)} or the end of a refresh.</li>
 * </ul>
 * The header and footer come from the static creators, or are ClassicsHeader/ClassicsFooter,
 * unless the layout already holds a RefreshHeader or RefreshFooter child.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private RecyclerView mWatchedList;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mNoMoreData;
    private boolean mFooterFollowWhenNoMoreData;
    /** True while the "no more data" footer is shown under the end of the list. */
    private boolean mFooterShownAtEnd;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private boolean mDraggingDown;
    /** Content offset while dragging: positive when pulled down, negative when pulled up. */
    private int mSpinner;

    private final RecyclerView.OnScrollListener mListEndWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy < 0 && mFooterShownAtEnd) {
                mFooterShownAtEnd = false;
                requestLayout();
            }
            // dy is 0 when the list moved by layout (scrollToPosition, new data): then it counts
            // only if the list really is scrolled, so a short list does not load on its own.
            if (!recyclerView.canScrollVertically(1)
                    && (dy > 0 || recyclerView.canScrollVertically(-1))) {
                onContentReachedEnd();
            }
        }
    };

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- listeners and state -------------------------------------------------------------

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Only {@code onLoadMore} of the listener is used, even if it also handles refreshes. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /** Whether the "no more data" footer stays under the end of the list once all is loaded. */
    public SmartRefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        mFooterFollowWhenNoMoreData = enabled;
        if (!enabled && mFooterShownAtEnd) {
            mFooterShownAtEnd = false;
            requestLayout();
        }
        return this;
    }

    /** Shows the header and calls the refresh listener, as a finished pull down would. */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None) {
            return false;
        }
        ensureHeaderAndFooter();
        startRefresh();
        return true;
    }

    /** Ends a refresh. The list starts over, so "no more data" is cleared. */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.None);
            setNoMoreData(false);
            requestLayout();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
            requestLayout();
        }
        return this;
    }

    /** Ends loading and stops further loads until {@code setNoMoreData(false)} or a refresh. */
    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        setNoMoreData(true);
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        if (!noMoreData && mFooterShownAtEnd) {
            mFooterShownAtEnd = false;
            requestLayout();
        }
        return this;
    }

    private boolean canLoadMore() {
        return mLoadMoreListener != null && !mNoMoreData && mState == RefreshState.None;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        requestLayout();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        ensureHeaderAndFooter();
        mFooterShownAtEnd = false;
        setState(RefreshState.Loading);
        requestLayout();
        mLoadMoreListener.onLoadMore(this);
    }

    private void onContentReachedEnd() {
        if (canLoadMore()) {
            startLoadMore();
        } else if (mNoMoreData && mFooterFollowWhenNoMoreData && mState == RefreshState.None
                && !mFooterShownAtEnd) {
            ensureHeaderAndFooter();
            mFooterShownAtEnd = true;
            requestLayout();
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    // ---- children ------------------------------------------------------------------------

    /** Picks up a header/footer declared as children, or creates the default ones. */
    private void ensureHeaderAndFooter() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader == null && child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
            } else if (mFooter == null && child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
            }
        }
        if (mHeader == null) {
            mHeader = sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mFooter == null) {
            mFooter = sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mFooter.setNoMoreData(mNoMoreData);
        }
    }

    /** The wrapped child: the first one that is neither the header nor the footer. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                return child;
            }
        }
        return null;
    }

    /** The view that scrolls inside the content: the content itself or its first scrolling descendant. */
    private View findScrollingView(View content) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof ScrollingView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private void watchList() {
        View content = getContentView();
        if (mWatchedList != null || content == null) {
            return;
        }
        View scrolling = findScrollingView(content);
        if (scrolling instanceof RecyclerView) {
            mWatchedList = (RecyclerView) scrolling;
            mWatchedList.addOnScrollListener(mListEndWatcher);
        }
    }

    private boolean canContentScroll(int direction) {
        View content = getContentView();
        return content != null && findScrollingView(content).canScrollVertically(direction);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeaderAndFooter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderAndFooter();
        watchList();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mWatchedList != null) {
            mWatchedList.removeOnScrollListener(mListEndWatcher);
            mWatchedList = null;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    // ---- measure and layout --------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
    }

    /** How far the content is moved: down to show the header, up to show the footer. */
    private int contentOffset() {
        if (mDragging) {
            return mSpinner;
        }
        if (mState == RefreshState.Refreshing) {
            return headerHeight();
        }
        if (mState == RefreshState.Loading || mFooterShownAtEnd) {
            return -footerHeight();
        }
        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = contentOffset();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        View content = getContentView();
        if (content != null) {
            content.layout(left, top + offset, left + content.getMeasuredWidth(),
                    top + offset + content.getMeasuredHeight());
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.layout(left, top + offset - header.getMeasuredHeight(),
                    left + header.getMeasuredWidth(), top + offset);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.layout(left, bottom + offset, left + footer.getMeasuredWidth(),
                    bottom + offset + footer.getMeasuredHeight());
        }
        watchList();
    }

    // ---- pulling by touch ----------------------------------------------------------------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev.getY());
                }
                if (mDragging) {
                    drag(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Starts a drag once the finger moved past the touch slop toward an edge the content is at. */
    private void startDragIfPulled(float y) {
        float dy = y - mDownY;
        if (Math.abs(dy) <= mTouchSlop || mState != RefreshState.None) {
            return;
        }
        if (dy > 0 && !canContentScroll(-1)) {
            mDraggingDown = true;
        } else if (dy < 0 && !canContentScroll(1)) {
            mDraggingDown = false;
        } else {
            return;
        }
        ensureHeaderAndFooter();
        mDragging = true;
        mFooterShownAtEnd = false;
        mDownY = y;
        mSpinner = 0;
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void drag(float dy) {
        // Half the finger's travel, so the content resists the pull.
        mSpinner = mDraggingDown ? (int) Math.max(0, dy / 2) : (int) Math.min(0, dy / 2);
        if (mDraggingDown) {
            setState(mSpinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            setState(-mSpinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
        requestLayout();
    }

    private void release() {
        RefreshState state = mState;
        mDragging = false;
        mSpinner = 0;
        setState(RefreshState.None);
        if (state == RefreshState.ReleaseToRefresh && mRefreshListener != null) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad && canLoadMore()) {
            startLoadMore();
        } else {
            if (state == RefreshState.ReleaseToLoad && mNoMoreData && mFooterFollowWhenNoMoreData) {
                mFooterShownAtEnd = true;
            }
            requestLayout();
        }
    }
}
