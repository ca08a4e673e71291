package com.fendarel.severalmedia.bean;

/**
 * sso/sendSms answers BaseResponse&lt;SendSmsBean.DataBean&gt;; the DataBean carries its own status and
 * message, and data is the codeKey that goes back with the code the user types.
 */
public class SendSmsBean {

    public static class DataBean {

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
}
