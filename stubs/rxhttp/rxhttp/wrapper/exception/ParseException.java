/* Stand-in for RxHttp (rxhttp.wrapper.exception): only what the app calls. */
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/**
 * A response that arrived but carried an error; the message is the server's text.
 */
public class ParseException extends IOException {
    private final String errorCode;
    private final String requestUrl;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
        this.requestUrl = response == null ? null : response.request().url().toString();
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": code=" + errorCode + ", url=" + requestUrl + ", message=" + getMessage();
    }
}
