/*
 * Holder for one topic in a list, reached as ProjectBean.DataBean: an int id, a title and a
 * picture address; the outer class declares nothing.
 */
package com.fendarel.severalmedia.bean;

/**
 * Element of specialOpen/special/list (a topic).
 */
public class ProjectBean {

    public static class DataBean {

        /**
         * Defaults to 0, so a 0 here may mean the value was never set.
         */
        private int id;
        private String title;
        private String thumbUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }
    }
}
