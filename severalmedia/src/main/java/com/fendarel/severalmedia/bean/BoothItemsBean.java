package com.fendarel.severalmedia.bean;

import java.io.Serializable;

/**
 * One banner item: picture, title, and where a tap leads (type becomes the WebView type, e.g.
 * "live"; relationData the id).
 */
public class BoothItemsBean implements Serializable {

    private String picUrl;
    private String type;
    private String relationData;
    private String title;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRelationData() {
        return relationData;
    }

    public void setRelationData(String relationData) {
        this.relationData = relationData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
