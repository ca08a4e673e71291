/*
 * Models one of the user's comment or collection records as a flat bean: DataBean holds the
 * author, text, titles, time, thumbnails and the ids that locate the item, with accessors only and
 * no derived values.
 */
package com.fendarel.severalmedia.bean;

/**
 * Element of _product_/userBehavior/list (the user's comments or collection). forkId is the
 * article; for articleType "subscribe" sourceId is used instead. createAt is epoch milliseconds;
 * thumbUrl is a comma-separated list.
 */
public class CommentBean {

    public static class DataBean {

        private String userName;
        private String content;
        private String title;
        /**
         * long, since millisecond timestamps exceed int's range.
         */
        private long createAt;
        /**
         * Splitting on commas yields one URL per element: "a.jpg,b.jpg" gives two entries; a null
         * value must be checked before splitting.
         */
        private String thumbUrl;
        private String originalTitle;
        private String sourceType;
        /**
         * Boxed Integer, unlike sourceId, so it can be null; assigning a null getForkId() to an
         * int throws NullPointerException.
         */
        private Integer forkId;
        /**
         * Selects the id to read: articleType "subscribe" with sourceId 42 points to item 42
         * whatever forkId holds; any other articleType uses forkId.
         */
        private String articleType;
        /**
         * Primitive, so it reads 0 when unset.
         */
        private int sourceId;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getOriginalTitle() {
            return originalTitle;
        }

        public void setOriginalTitle(String originalTitle) {
            this.originalTitle = originalTitle;
        }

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

        public String getArticleType() {
            return articleType;
        }

        public void setArticleType(String articleType) {
            this.articleType = articleType;
        }

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }
    }
}
