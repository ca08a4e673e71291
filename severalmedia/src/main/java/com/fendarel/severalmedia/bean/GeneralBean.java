package com.fendarel.severalmedia.bean;

/**
 * Plain (not BaseResponse-wrapped) answer of the calls that only report success:
 * {status, message}.
 */
public class GeneralBean {

    private boolean status;
    private String message;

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
}
