/*
 * Mutable holder for one feed entry, reached through HomeChangeBean.DataBean since the outer class
 * declares nothing of its own. DataBean pairs a source kind and an optional fork id with a nested
 * ForkInfoBean that carries the article fields a row shows. DataBean answers
 * MultiItemEntity.getItemType with whatever int was last passed to setItemType, so a multi-type
 * list adapter picks the row layout from that stored value. DataBean and ForkInfoBean are
 * Serializable but the outer HomeChangeBean is not, so only a DataBean, with its nested info, can
 * be put into a Bundle or Intent extra.
 */
package com.fendarel.severalmedia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Element of article/sourceList (and of PolymerizeBean's first column/subscribe lists, hence
 * Serializable). sourceType is article, atlas, video or link; forkInfo holds the article itself.
 * itemType is not sent by the server: the feeds set it from sourceType and forkInfo.thumbType.
 */
public class HomeChangeBean {

    /**
     * Fields start as null or 0 until set; nothing here checks or converts them, so every rule on
     * their values lives with the code that fills and reads them.
     */
    public static class DataBean implements MultiItemEntity, Serializable {

        private String sourceType;
        /**
         * Boxed Integer, so it may be null; unboxing a null forkId into an int throws
         * NullPointerException.
         */
        private Integer forkId;
        /**
         * May be null; reading thumbType or any other field through getForkInfo() on a null
         * forkInfo throws NullPointerException.
         */
        private ForkInfoBean forkInfo;
        /**
         * Plain int with default 0, so an entry whose type was never set is reported to the
         * adapter as view type 0.
         */
        private int itemType;

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public Integer getForkId() {
            return forkId;
        }

        public void setForkId(Integer forkId) {
            this.forkId = forkId;
        }

        public ForkInfoBean getForkInfo() {
            return forkInfo;
        }

        public void setForkInfo(ForkInfoBean forkInfo) {
            this.forkInfo = forkInfo;
        }

        /**
         * Returns the stored value as is; no mapping from sourceType or thumbType happens in this
         * class.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * thumbType: 0 text only, 1 one picture, 2 three pictures, 3 big picture. thumbUrl is a
         * comma-separated list of picture URLs. Times are epoch milliseconds.
         */
        public static class ForkInfoBean implements Serializable {

            private int id;
            private int thumbType;
            private String title;
            private String originalTitle;
            /**
             * The three times are long because millisecond epoch values exceed int range:
             * Integer.MAX_VALUE is 2,147,483,647 ms, only about 24.8 days.
             */
            private long publishAt;
            private long releaseAt;
            private long createAt;
            private String thumbUrl;
            private String linkUrl;
            private String videoPath;
            private String videoPlayTime;
            private String videoThumb;
            private int imagecount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getThumbType() {
                return thumbType;
            }

            public void setThumbType(int thumbType) {
                this.thumbType = thumbType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public long getReleaseAt() {
                return releaseAt;
            }

            public void setReleaseAt(long releaseAt) {
                this.releaseAt = releaseAt;
            }

            public long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            public String getThumbUrl() {
                return thumbUrl;
            }

            public void setThumbUrl(String thumbUrl) {
                this.thumbUrl = thumbUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }

            public String getVideoPlayTime() {
                return videoPlayTime;
            }

            public void setVideoPlayTime(String videoPlayTime) {
                this.videoPlayTime = videoPlayTime;
            }

            public String getVideoThumb() {
                return videoThumb;
            }

            public void setVideoThumb(String videoThumb) {
                this.videoThumb = videoThumb;
            }

            public int getImagecount() {
                return imagecount;
            }

            public void setImagecount(int imagecount) {
                this.imagecount = imagecount;
            }
        }
    }
}
