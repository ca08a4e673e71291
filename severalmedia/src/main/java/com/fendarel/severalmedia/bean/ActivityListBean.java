/*
 * Models one entry of an activity listing as a flat bean: the outer type holds nothing and
 * DataBean carries the fields, read and written through plain accessors with no checks or derived
 * values.
 */
package com.fendarel.severalmedia.bean;

/**
 * Element of activity/activityList. type 0 counts participants (activityUserAccessCount), other
 * types count manuscripts. Times are epoch milliseconds; 0 means unset.
 */
public class ActivityListBean {

    public static class DataBean {

        private int id;
        private String title;
        /**
         * Like every int here, reads as 0 when never set.
         */
        private int clickCount;
        /**
         * Test for 0 before comparing with the current time, since 0 sorts before every real
         * timestamp and would make an unset start look long past.
         */
        private long activityStartAt;
        private long activityEndAt;
        /**
         * Chooses which count applies: type 0 takes activityUserAccessCount, while type 1 or 2
         * takes manuscriptCount; the other count is still stored but is not the one that type
         * describes.
         */
        private int type;
        /**
         * int, so counts above 2,147,483,647 cannot be held.
         */
        private int activityUserAccessCount;
        private int manuscriptCount;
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

        public int getClickCount() {
            return clickCount;
        }

        public void setClickCount(int clickCount) {
            this.clickCount = clickCount;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getActivityUserAccessCount() {
            return activityUserAccessCount;
        }

        public void setActivityUserAccessCount(int activityUserAccessCount) {
            this.activityUserAccessCount = activityUserAccessCount;
        }

        public int getManuscriptCount() {
            return manuscriptCount;
        }

        public void setManuscriptCount(int manuscriptCount) {
            this.manuscriptCount = manuscriptCount;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
