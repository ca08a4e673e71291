package com.fendarel.severalmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Skip button of the splash screen (countDown in activity_splash). start() counts the seconds
 * left of the splash's 5-second timer down to 1, once a second; the click goes to the splash
 * presenter through the binding.
 */
public class CountDownView extends TextView {
    /**
     * Seconds SplashActivity waits before it opens the home screen on its own.
     */
    private static final int TOTAL_SECONDS = 5;
    private static final String SKIP_TEXT = "跳过";

    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft > 0) {
                showSeconds();
                postDelayed(this, 1000);
            } else {
                setText(SKIP_TEXT);
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
        setText(SKIP_TEXT);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(SKIP_TEXT);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(SKIP_TEXT);
    }

    /**
     * Starts the count from 5 seconds; a running count starts over.
     */
    public void start() {
        removeCallbacks(tick);
        secondsLeft = TOTAL_SECONDS;
        showSeconds();
        postDelayed(tick, 1000);
    }

    private void showSeconds() {
        setText(SKIP_TEXT + " " + secondsLeft + "s");
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
