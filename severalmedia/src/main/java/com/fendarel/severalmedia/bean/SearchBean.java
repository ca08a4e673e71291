/*
 * Holder for one search hit, reached as SearchBean.DataBean, which implements MultiItemEntity so a
 * multi-type adapter can choose the row layout per hit from getItemType. Unlike the feed beans,
 * the title fields and thumbUrl sit directly on DataBean, with no nested info object.
 */
package com.fendarel.severalmedia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Element of article/search. thumbUrl is a comma-separated list; publishAt is epoch milliseconds.
 * itemType is set by SearchActivity (0 no picture, 1 with picture).
 */
public class SearchBean {

    public static class DataBean implements MultiItemEntity {

        private int id;
        private String title;
        /**
         * One String; any splitting into separate picture addresses happens in the reader.
         */
        private String thumbUrl;
        private String originalTitle;
        private long publishAt;
        /**
         * Defaults to 0, so a hit whose type is never set is shown with view type 0.
         */
        private int itemType;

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

        public String getOriginalTitle() {
            return originalTitle;
        }

        public void setOriginalTitle(String originalTitle) {
            this.originalTitle = originalTitle;
        }

        public long getPublishAt() {
            return publishAt;
        }

        public void setPublishAt(long publishAt) {
            this.publishAt = publishAt;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
