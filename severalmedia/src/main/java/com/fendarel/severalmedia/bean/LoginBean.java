package com.fendarel.severalmedia.bean;

/**
 * Plain (not BaseResponse-wrapped) answer of the login calls: {status, message, data}, where data is
 * the user token that is stored in SP "data".
 */
public class LoginBean {

    private boolean status;
    private String message;
    private String data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
