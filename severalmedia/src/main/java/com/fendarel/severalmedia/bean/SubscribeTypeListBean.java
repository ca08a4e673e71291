package com.fendarel.severalmedia.bean;

import java.io.Serializable;

/**
 * subscribeOpen/subscribeType/list answers a list of DataBean (id, name). The outer class is only
 * the element type of PolymerizeBean.subscribeTypeList, which nothing reads; it is Serializable
 * because PolymerizeBean is.
 */
public class SubscribeTypeListBean implements Serializable {

    public static class DataBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
