package com.fendarel.severalmedia.bean;

/**
 * article/info: title plus the HTML body; videoDesc is set for video articles, content for the rest.
 */
public class NewsDetailsBean {

    public static class DataBean {

        private String title;
        private String videoDesc;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideoDesc() {
            return videoDesc;
        }

        public void setVideoDesc(String videoDesc) {
            this.videoDesc = videoDesc;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
