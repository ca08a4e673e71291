/*
 * Carries the fileurl and filedir strings that the uploadFile endpoint returns inside a
 * BaseResponse, with plain accessors.
 */
package com.fendarel.severalmedia.bean;

public class UploadImageResult {
    private String fileurl;
    private String filedir;

    public String getFiledir() {
        return filedir;
    }

    public void setFiledir(String filedir) {
        this.filedir = filedir;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }
}
