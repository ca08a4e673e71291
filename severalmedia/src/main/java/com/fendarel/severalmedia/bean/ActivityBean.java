/*
 * Models a joined activity as a plain data holder with no logic beyond field access: the outer
 * type is only a namespace, DataBean holds the list, and each ActivityinfoBean carries one
 * activity's id, title, time span and thumbnail.
 */
package com.fendarel.severalmedia.bean;

import java.util.List;

/**
 * Element of _product_/activity/mylist: an activity the user joined; the activity itself is the
 * first element of activityinfo.
 */
public class ActivityBean {

    public static class DataBean {

        /**
         * Can be null or empty when unset, so reading the first element needs a size check; get(0)
         * on an empty list throws IndexOutOfBoundsException.
         */
        private List<ActivityinfoBean> activityinfo;

        public List<ActivityinfoBean> getActivityinfo() {
            return activityinfo;
        }

        public void setActivityinfo(List<ActivityinfoBean> activityinfo) {
            this.activityinfo = activityinfo;
        }

        /**
         * Times are epoch milliseconds.
         */
        public static class ActivityinfoBean {

            /**
             * Primitive, so an unset id reads as 0.
             */
            private int id;
            private String title;
            /**
             * long because millisecond times overflow int: 1,700,000,000,000 is far above int's
             * maximum of 2,147,483,647.
             */
            private long activityStartAt;
            private long activityEndAt;
            private String thumb;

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

            public long getActivityStartAt() {
                return activityStartAt;
            }

            public void setActivityStartAt(long activityStartAt) {
                this.activityStartAt = activityStartAt;
            }

            public long getActivityEndAt() {
                return activityEndAt;
            }

            public void setActivityEndAt(long activityEndAt) {
                this.activityEndAt = activityEndAt;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
