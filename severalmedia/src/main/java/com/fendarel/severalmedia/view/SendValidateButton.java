package com.fendarel.severalmedia.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * "Get SMS code" button. startTickWork() disables it and counts down one second at a time; at 0
 * the button is enabled again with the text it had before the countdown.
 */
public class SendValidateButton extends TextView {
    /**
     * Seconds before the user may ask for another code.
     */
    private static final int TOTAL_SECONDS = 60;
    private static final String DEFAULT_TEXT = "获取验证码";

    private int secondsLeft;
    private CharSequence idleText;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                stopTickWork();
            } else {
                setText(secondsLeft + "秒后重发");
                postDelayed(this, 1000);
            }
        }
    };

    public SendValidateButton(Context context) {
        super(context);
        init();
    }

    public SendValidateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SendValidateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (TextUtils.isEmpty(getText())) {
            setText(DEFAULT_TEXT);
        }
    }

    /**
     * Starts the countdown. A call while one is running is ignored.
     */
    public void startTickWork() {
        if (secondsLeft > 0) {
            return;
        }
        idleText = getText();
        secondsLeft = TOTAL_SECONDS;
        setEnabled(false);
        setText(secondsLeft + "秒后重发");
        postDelayed(tick, 1000);
    }

    private void stopTickWork() {
        removeCallbacks(tick);
        secondsLeft = 0;
        setText(idleText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (secondsLeft > 0) {
            stopTickWork();
        }
        super.onDetachedFromWindow();
    }
}
