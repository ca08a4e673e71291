package me.ixrotia.textbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewAnimator;

import me.ixrotia.textbanner.adapter.BaseAdapter;

/**
 * A vertical carousel of one item at a time. It holds two views from the adapter and, every
 * delayTime ms while auto play runs, binds the next position into the hidden one and slides it in
 * (animIn/animOut, each lasting duration ms), wrapping to the first item after the last.
 */
public class TextBanner extends ViewAnimator {
    private static final int DEFAULT_DELAY_TIME = 3000;
    private static final int DEFAULT_DURATION = 500;

    private final int mDelayTime;
    private final int mDuration;
    private final int mAnimInRes;
    private final int mAnimOutRes;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseAdapter<?> mAdapter;
    private int mPosition;
    private boolean mAutoPlay;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            showNextItem();
            mHandler.postDelayed(this, mDelayTime);
        }
    };

    public TextBanner(Context context) {
        this(context, null);
    }

    public TextBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextBanner);
        mDelayTime = a.getInt(R.styleable.TextBanner_delayTime, DEFAULT_DELAY_TIME);
        mDuration = a.getInt(R.styleable.TextBanner_duration, DEFAULT_DURATION);
        mAnimInRes = a.getResourceId(R.styleable.TextBanner_animIn, R.anim.com_ixrotia_textbanner_view_anim_in);
        mAnimOutRes = a.getResourceId(R.styleable.TextBanner_animOut, R.anim.com_ixrotia_textbanner_view_anim_out);
        a.recycle();
    }

    public BaseAdapter<?> getAdapter() {
        return mAdapter;
    }

    /** Shows the adapter's first item; a null adapter empties the banner. Stops auto play. */
    public void setAdapter(BaseAdapter<?> adapter) {
        stopAutoPlay();
        setInAnimation(null);
        setOutAnimation(null);
        removeAllViews();
        mAdapter = adapter;
        mPosition = 0;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        View first = adapter.onCreateView(this);
        adapter.onBindViewData(first, 0);
        addView(first);
        if (adapter.getCount() > 1) {
            addView(adapter.onCreateView(this));
        }
    }

    /** Turns to the next item every delayTime ms; does nothing with fewer than two items. */
    public void startAutoPlay() {
        stopAutoPlay();
        if (mAdapter == null || mAdapter.getCount() < 2) {
            return;
        }
        if (getInAnimation() == null) {
            Animation in = AnimationUtils.loadAnimation(getContext(), mAnimInRes);
            in.setDuration(mDuration);
            Animation out = AnimationUtils.loadAnimation(getContext(), mAnimOutRes);
            out.setDuration(mDuration);
            setInAnimation(in);
            setOutAnimation(out);
        }
        mAutoPlay = true;
        mHandler.postDelayed(mPlayTask, mDelayTime);
    }

    public void stopAutoPlay() {
        mAutoPlay = false;
        mHandler.removeCallbacks(mPlayTask);
    }

    private void showNextItem() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count < 2 || getChildCount() < 2) {
            return;
        }
        mPosition = (mPosition + 1) % count;
        View next = getChildAt((getDisplayedChild() + 1) % getChildCount());
        mAdapter.onBindViewData(next, mPosition);
        showNext();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlay) {
            mHandler.removeCallbacks(mPlayTask);
            mHandler.postDelayed(mPlayTask, mDelayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Auto play stays switched on and resumes when the banner is attached again.
        mHandler.removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }
}
