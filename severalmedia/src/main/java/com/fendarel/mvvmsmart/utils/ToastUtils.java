/*
 * Sends each non-empty message to the main thread, running it directly if already there and
 * otherwise posting it. A plain or custom-drawn toast is then built from the application context.
 * The last toast shown is kept in one static field so the next call can cancel it first.
 */
package com.fendarel.mvvmsmart.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.fendarel.mvvmsmart.base.BaseApplicationMVVM;

/**
 * Toasts from any thread, shown on the main thread through the application context. A new toast
 * replaces the one still showing. Empty messages are not shown.
 */
public final class ToastUtils {

    /**
     * Bound to the main looper when the class loads, so callers on background threads can hand
     * work to it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Read and written only in showNow, which runs only on the main thread, so it needs no
     * locking.
     */
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT, false);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG, false);
    }

    /**
     * A short toast drawn by the library: white text on a dark rounded box in the screen centre.
     */
    public static void showCustomShort(String message) {
        show(message, Toast.LENGTH_SHORT, true);
    }

    private static void show(final String message, final int duration, final boolean custom) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Off the main thread the call returns before the toast appears, because the work is only
        // queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(message, duration, custom);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showNow(message, duration, custom);
                }
            });
        }
    }

    /**
     * Toast.setView is deprecated. The annotation only silences that warning.
     */
    @SuppressWarnings("deprecation")
    private static void showNow(String message, int duration, boolean custom) {
        Context context = BaseApplicationMVVM.getAppInstance();
        // Cancelling before replacing the reference stops a still-showing toast from lingering
        // under the new one.
        if (sToast != null) {
            sToast.cancel();
        }
        if (custom) {
            float density = context.getResources().getDisplayMetrics().density;
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Converts dp to pixels. At density 2.0 this gives 40 px horizontal and 24 px vertical
            // padding. The cast truncates any fraction.
            int padH = (int) (20 * density);
            int padV = (int) (12 * density);
            text.setPadding(padH, padV, padH, padV);
            GradientDrawable box = new GradientDrawable();
            // The colour is ARGB: black with alpha 0xCC, about 80% opaque.
            box.setColor(0xCC000000);
            box.setCornerRadius(8 * density);
            text.setBackground(box);
            sToast = new Toast(context);
            sToast.setView(text);
            sToast.setDuration(duration);
            sToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            sToast = Toast.makeText(context, message, duration);
        }
        sToast.show();
    }
}
