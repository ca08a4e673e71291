/*
 * Holder for one live-list element, reached as LiveBean.DataBean; the outer class declares no
 * fields, and neither class is Serializable, so a DataBean cannot travel as a Serializable extra.
 */
package com.fendarel.severalmedia.bean;

/**
 * Element of live/list (status 3: the list, status 2: the banner). createAt is epoch milliseconds.
 */
public class LiveBean {

    public static class DataBean {

        private int id;
        private String title;
        /**
         * backgroundThumb is kept as given; nothing here prefixes or checks it.
         */
        private String backgroundThumb;
        /**
         * Both counts are int and default to 0 when the field is never set.
         */
        private int viewCount;
        private int clickCount;
        /**
         * long, since a millisecond timestamp does not fit in an int.
         */
        private long createAt;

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

        public String getBackgroundThumb() {
            return backgroundThumb;
        }

        public void setBackgroundThumb(String backgroundThumb) {
            this.backgroundThumb = backgroundThumb;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public int getClickCount() {
            return clickCount;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }
    }
}
