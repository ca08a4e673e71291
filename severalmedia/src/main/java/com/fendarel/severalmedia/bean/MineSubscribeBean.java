/*
 * Holder for one subscribed site, reached as MineSubscribeBean.DataBean, with an int id, a display
 * name and a logo address; the outer class has no members.
 */
package com.fendarel.severalmedia.bean;

/**
 * Element of _product_/subscribeUserAccess/list: a site the user subscribed to.
 */
public class MineSubscribeBean {

    public static class DataBean {

        private int id;
        private String name;
        /**
         * Stored as given, with no check, and may be null when absent.
         */
        private String logoUrl;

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

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}
