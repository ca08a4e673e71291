package com.bs.base.http;

import com.orhanobut.logger.Logger;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs the request line and status of a response while HttpConfig.ISDebug is on. The body is not
 * touched, so the parser can still read it once.
 */
public class RxLogUtil {
    private RxLogUtil() {
    }

    public static void logResp(Response response) {
        if (!HttpConfig.ISDebug || response == null) {
            return;
        }
        Request request = response.request();
        long took = response.receivedResponseAtMillis() - response.sentRequestAtMillis();
        Logger.d("请求: " + request.method() + " " + request.url()
                + "\n响应: " + response.code() + " " + response.message() + " (" + took + "ms)");
    }
}
