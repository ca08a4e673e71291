/* Stand-in for FlycoBanner (com.flyco.banner): only what the app calls. */
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager with one page per item of the source; subclasses build each page in
 * onCreateItemView. startScroll moves to the next page after delay seconds, then every period
 * seconds, from the last page back to the first; dragging pauses it until the pager settles.
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    protected final ViewPager mViewPager;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mDelay = 5;
    private long mPeriod = 5;
    private boolean mScrolling;
    private OnItemClickL mOnItemClickL;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            if (count < 2) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            mViewPager.setCurrentItem(next % count, next < count);
            mHandler.postDelayed(this, mPeriod * 1000);
        }
    };

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (!mScrolling) {
                    return;
                }
                mHandler.removeCallbacks(mScrollTask);
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mHandler.postDelayed(mScrollTask, mPeriod * 1000);
                }
            }
        });
    }

    /** The view of the page at position (an index into mDatas). */
    public abstract View onCreateItemView(int position);

    /** Called when the page at position becomes the selected one, and when a source is set. */
    protected void onPageChanged(int position) {
    }

    @SuppressWarnings("unchecked")
    protected final T self() {
        return (T) this;
    }

    /** Shows one page per item of list (a copy is kept). */
    public T setSource(List<? extends E> list) {
        mDatas = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mViewPager.setAdapter(new InnerAdapter());
        onPageChanged(0);
        return self();
    }

    /** Seconds before the first automatic move. */
    public T setDelay(long delay) {
        mDelay = delay;
        return self();
    }

    /** Seconds between automatic moves. */
    public T setPeriod(long period) {
        mPeriod = period;
        return self();
    }

    public void startScroll() {
        pauseScroll();
        if (mDatas.size() < 2) {
            return;
        }
        mScrolling = true;
        mHandler.postDelayed(mScrollTask, mDelay * 1000);
    }

    public void pauseScroll() {
        mScrolling = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mScrolling) {
            mHandler.removeCallbacks(mScrollTask);
            mHandler.postDelayed(mScrollTask, mPeriod * 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Scrolling stays switched on and resumes when the banner is attached again.
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    private final class InnerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = onCreateItemView(position);
            view.setOnClickListener(v -> {
                if (mOnItemClickL != null) {
                    mOnItemClickL.onItemClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
