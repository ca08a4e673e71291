/* Stand-in for RxHttp (rxhttp.wrapper.utils): only what the app calls. */
package rxhttp.wrapper.utils;

import android.util.Log;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and the status of its response to logcat (tag "RxHttp") while debug is on.
 */
public final class LogUtil {
    private static final String TAG = "RxHttp";
    private static volatile boolean debug;

    private LogUtil() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void log(Request request) {
        if (debug) {
            Log.d(TAG, request.method() + " " + request.url());
        }
    }

    public static void log(Response response) {
        if (debug) {
            Log.d(TAG, response.code() + " " + response.request().method() + " " + response.request().url());
        }
    }
}
