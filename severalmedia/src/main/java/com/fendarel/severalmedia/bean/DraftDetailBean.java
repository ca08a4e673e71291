package com.fendarel.severalmedia.bean;

import java.io.Serializable;

/**
 * A submission theme (submissionOpen/submissiontheme/list) or one of the user's submissions
 * (_product_/submission/..., TouGaoBean). status: 0 draft, 1 awaiting publication, 2 running.
 * thumb is a path relative to Const.WEB_IMAG_URL, thumbUrl a full URL. Times are epoch
 * milliseconds. Serializable because it travels in an Intent ("draft").
 */
public class DraftDetailBean implements Serializable {

    private int id;
    private String title;
    private long beginTime;
    private long endTime;
    private String thumbUrl;
    private String thumb;
    private int status;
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

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }
}
