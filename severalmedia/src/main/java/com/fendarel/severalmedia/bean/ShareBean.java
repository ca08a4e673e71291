/*
 * Flat holder for share data with four String fields and the implicit no-argument constructor, so
 * it is filled through the setters or by a JSON mapper writing the fields; any field absent from
 * the input stays null.
 */
package com.fendarel.severalmedia.bean;

/**
 * What an H5 page hands to ROUTER_SHARE as JSON: {title, desc, imageUrl, shareUrl}.
 */
public class ShareBean {

    private String title;
    private String desc;
    private String imageUrl;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
