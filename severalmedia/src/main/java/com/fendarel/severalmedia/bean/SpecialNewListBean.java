/*
 * Holder for one topic page, reached as SpecialNewListBean.DataBean, which groups three parts: a
 * ColumnInfoBean with only a name, a SpecialInfoBean with only an id, and a list of
 * ArticleListBean rows. Each row implements MultiItemEntity, so a multi-type adapter takes its
 * layout from getItemType, and carries its own ForkInfoBean. That ForkInfoBean is a separate type
 * from HomeChangeBean's: it has editor but no publishAt, linkUrl or videoThumb, and none of the
 * classes here is Serializable, so moving data between the two means copying field by field.
 */
package com.fendarel.severalmedia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * specialOpen/specialNewArticle/list: one topic (specialInfo), the column it belongs to
 * (columnInfo) and its articles.
 */
public class SpecialNewListBean {

    public static class DataBean {

        /**
         * Any of the three parts may be null; reading getColumnInfo().getName() or
         * getSpecialInfo().getId() on a null part throws NullPointerException.
         */
        private ColumnInfoBean columnInfo;
        private SpecialInfoBean specialInfo;
        /**
         * A null list and an empty list differ: iterating or calling size() on null throws, while
         * an empty list just yields no rows.
         */
        private List<ArticleListBean> articleList;

        public ColumnInfoBean getColumnInfo() {
            return columnInfo;
        }

        public void setColumnInfo(ColumnInfoBean columnInfo) {
            this.columnInfo = columnInfo;
        }

        public SpecialInfoBean getSpecialInfo() {
            return specialInfo;
        }

        public void setSpecialInfo(SpecialInfoBean specialInfo) {
            this.specialInfo = specialInfo;
        }

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public void setArticleList(List<ArticleListBean> articleList) {
            this.articleList = articleList;
        }

        public static class ColumnInfoBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class SpecialInfoBean {

            /**
             * int with default 0, so a missing id reads as 0.
             */
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * One article of the topic; itemType is set by the callers from sourceType/thumbType.
         */
        public static class ArticleListBean implements MultiItemEntity {

            private String sourceType;
            /**
             * forkInfo may be null, in which case getForkInfo().getThumbType() throws
             * NullPointerException.
             */
            private ForkInfoBean forkInfo;
            /**
             * Defaults to 0; an article whose type is never set is shown with view type 0.
             */
            private int itemType;

            public String getSourceType() {
                return sourceType;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }

            public ForkInfoBean getForkInfo() {
                return forkInfo;
            }

            public void setForkInfo(ForkInfoBean forkInfo) {
                this.forkInfo = forkInfo;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public static class ForkInfoBean {

                private int id;
                private int thumbType;
                private String title;
                private String editor;
                /**
                 * long because a millisecond timestamp is beyond int range, whose maximum of
                 * 2,147,483,647 ms is only about 24.8 days.
                 */
                private long createAt;
                /**
                 * A single String; splitting it into several addresses is up to the reader.
                 */
                private String thumbUrl;
                private String videoPath;
                /**
                 * Kept as a String, so any arithmetic on the duration needs parsing first.
                 */
                private String videoPlayTime;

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

                public String getEditor() {
                    return editor;
                }

                public void setEditor(String editor) {
                    this.editor = editor;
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
            }
        }
    }
}
