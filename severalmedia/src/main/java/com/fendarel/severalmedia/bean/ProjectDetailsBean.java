/*
 * Holder for a single topic's details, reached as ProjectDetailsBean.DataBean: an int id, a
 * picture address and a description text, each stored unchanged.
 */
package com.fendarel.severalmedia.bean;

/**
 * specialOpen/special/getInfo: one topic.
 */
public class ProjectDetailsBean {

    public static class DataBean {

        private int id;
        private String thumbUrl;
        /**
         * desc is a plain String; any markup in it is not parsed here.
         */
        private String desc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
