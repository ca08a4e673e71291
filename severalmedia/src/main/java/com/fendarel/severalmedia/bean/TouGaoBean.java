package com.fendarel.severalmedia.bean;

import java.util.List;

/**
 * Plain (not BaseResponse-wrapped) answer of the user's submission lists
 * (_product_/submission/submissionArticleList, _product_/activity/manuscript/myList):
 * {status, message, data: [DraftDetailBean], total}. No existing code reads it; the shape is the
 * one the personal centre's submission tabs need (a page of submissions and their count).
 */
public class TouGaoBean {

    private boolean status;
    private String message;
    private List<DraftDetailBean> data;
    private int total;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DraftDetailBean> getData() {
        return data;
    }

    public void setData(List<DraftDetailBean> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
