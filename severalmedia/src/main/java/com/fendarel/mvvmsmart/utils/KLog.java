/*
 * Every method checks one static flag before writing, and the one-argument i and e forms pass the
 * "KLog" tag to their tagged overloads.
 */
package com.fendarel.mvvmsmart.utils;

import android.util.Log;

/**
 * android.util.Log with one switch: nothing is logged until init(true).
 */
public final class KLog {

    private static final String DEFAULT_TAG = "KLog";
    /**
     * Starts false, so calls made before init log nothing.
     */
    private static boolean showLog;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void d(Object msg) {
        if (showLog) {
            // String.valueOf turns a null message into "null" instead of throwing.
            Log.d(DEFAULT_TAG, String.valueOf(msg));
        }
    }

    public static void i(Object msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (showLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (showLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
