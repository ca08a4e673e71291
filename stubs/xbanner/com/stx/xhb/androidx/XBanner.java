/* Stand-in for XBanner, androidx flavour (com.stx.xhb.androidx.XBanner): only what the apps call. */
package com.stx.xhb.androidx;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A banner: a ViewPager with one page per data item, moving on to the next page every few
 * seconds while it is on screen. Each page is inflated from the layout given to setBannerData
 * (or is an ImageView) and handed to the XBannerAdapter to fill; a tap on a page calls the
 * OnItemClickListener. With setData(images, titles) the current page's title is shown along
 * the bottom.
 */
public class XBanner extends RelativeLayout {

    private static final long AUTO_PLAY_INTERVAL_MS = 5000;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager mViewPager;
    private final TextView mTipView;
    private final BannerPagerAdapter mPagerAdapter = new BannerPagerAdapter();
    /** The pages that exist now, by position, so a new XBannerAdapter can fill them. */
    private final SparseArray<View> mPages = new SparseArray<>();
    private int mPageLayoutRes;
    private List<?> mModels = Collections.emptyList();
    private List<?> mTips;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            int count = mModels.size();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, next != 0);
                postDelayed(this, AUTO_PLAY_INTERVAL_MS);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    /**
     * Only the RelativeLayout base sees attrs here, so XBanner's own XML attributes (such as those
     * for auto play or the indicator points) are ignored in this stub, which auto-plays at a fixed
     * five-second interval and draws no indicator points, unlike XBanner, which reads those
     * attributes.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(mPagerAdapter);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTipView = new TextView(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        mTipView.setPadding(padding, padding / 2, padding, padding / 2);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setBackgroundColor(0x44000000);
        mTipView.setSingleLine();
        mTipView.setGravity(Gravity.CENTER_VERTICAL);
        mTipView.setVisibility(GONE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tipParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mTipView, tipParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    /** Pages inflated from {@code layoutRes}, one per model. */
    public void setBannerData(int layoutRes, List<?> models) {
        setPages(layoutRes, models, null);
    }

    /** ImageView pages, one per model. */
    public void setBannerData(List<?> models) {
        setPages(0, models, null);
    }

    /** ImageView pages, one per image, with the matching title shown over each page. */
    public void setData(List<?> images, List<?> titles) {
        setPages(0, images, titles);
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        for (int i = 0; i < mPages.size(); i++) {
            int position = mPages.keyAt(i);
            adapter.loadBanner(this, mModels.get(position), mPages.valueAt(i), position);
        }
    }

    public void setmAdapter(XBannerAdapter adapter) {
        loadImage(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void setPages(int layoutRes, List<?> models, List<?> tips) {
        mPageLayoutRes = layoutRes;
        // Copied, so the pager's count changes only here, with the notify below.
        mModels = models == null ? Collections.emptyList() : new ArrayList<>(models);
        mTips = tips == null ? null : new ArrayList<>(tips);
        mPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        showTip(0);
        restartAutoPlay();
    }

    private void showTip(int position) {
        if (mTips != null && position < mTips.size()) {
            mTipView.setText(String.valueOf(mTips.get(position)));
            mTipView.setVisibility(VISIBLE);
        } else {
            mTipView.setVisibility(GONE);
        }
    }

    private void restartAutoPlay() {
        removeCallbacks(mAutoPlay);
        if (isAttachedToWindow() && mModels.size() > 1) {
            postDelayed(mAutoPlay, AUTO_PLAY_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }

    private View createPage(ViewGroup container) {
        if (mPageLayoutRes != 0) {
            return LayoutInflater.from(getContext()).inflate(mPageLayoutRes, container, false);
        }
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View page = createPage(container);
            final Object model = mModels.get(position);
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                }
            });
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, model, page, position);
            }
            container.addView(page);
            mPages.put(position, page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            if (mPages.get(position) == object) {
                mPages.remove(position);
            }
        }

        /** Every page is rebuilt when the data is replaced. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
