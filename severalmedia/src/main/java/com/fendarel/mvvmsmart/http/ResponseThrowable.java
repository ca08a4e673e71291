package com.fendarel.mvvmsmart.http;

/**
 * A failed request, with a message fit to show the user and a code (the HTTP status, or one of
 * the codes in RxUtils for failures that have none).
 */
public class ResponseThrowable extends Exception {

    public String message;
    public int code;

    public ResponseThrowable(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }
}
