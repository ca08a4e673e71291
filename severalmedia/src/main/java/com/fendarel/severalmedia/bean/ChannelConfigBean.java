/*
 * Maps the whole configuration answer onto one object; a reader checks isStatus and then takes
 * getData().getContent(), the HTML to show.
 */
package com.fendarel.severalmedia.bean;

/**
 * Plain answer of channel/channelConfig/{key}: {status, message, data: {content}}; content is HTML
 * (privacy policy or user agreement).
 */
public class ChannelConfigBean {

    /**
     * Primitive, so a missing status reads as false.
     */
    private boolean status;
    private String message;
    /**
     * Null when never set, which makes getData().getContent() throw NullPointerException; check it
     * first.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
