package com.fendarel.mvvmsmart.http;

/**
 * Envelope of the server's answers: {"status": true, "code": ..., "message": "...", "data": ...}.
 */
public class BaseResponse<T> {

    private boolean status;
    private int code;
    private String message;
    private T data;

    public boolean getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
