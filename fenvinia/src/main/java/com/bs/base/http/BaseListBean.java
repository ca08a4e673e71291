package com.bs.base.http;

import java.util.List;

/**
 * Paged list payload: {"list": [...]}. Pages are numbered from 1; an empty or missing list means
 * there is no more data. Java, so Kotlin callers may treat list as nullable or not.
 */
public class BaseListBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
