/* Stand-in for JPush (cn.jpush.android.api): only what the app calls. */
package cn.jpush.android.api;

import android.content.Context;

/**
 * There is no push service here, so the device never gets a registration id.
 */
public final class JPushInterface {
    private JPushInterface() {
    }

    /** The push registration id: always empty, as before a registration has completed. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
