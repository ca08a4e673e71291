/* Stand-in for the Umeng common SDK (com.umeng.commonsdk): only what the apps call. Sends nothing anywhere. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Umeng start-up: this stand-in reports no statistics, so init() only logs its settings when logging is on. */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";
    private static boolean sLogEnabled;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (sLogEnabled) {
            Log.i(TAG, "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType
                    + " (stand-in: no statistics are sent)");
        }
    }
}
