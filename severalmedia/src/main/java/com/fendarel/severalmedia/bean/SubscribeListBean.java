/*
 * Holder for one site offered for subscription, reached as SubscribeListBean.DataBean, with an id,
 * a name, a logo address and a subscribed marker.
 */
package com.fendarel.severalmedia.bean;

/**
 * Element of subscribeOpen/subscribe/list: a site the user may subscribe to; ifSubscribe is 1 when
 * the user already has.
 */
public class SubscribeListBean {

    public static class DataBean {

        private int id;
        private String name;
        private String logoUrl;
        /**
         * Held as an int, not a boolean, so tests compare numbers; it defaults to 0 when the field
         * is never set, which does not equal 1 and so reads as not subscribed.
         */
        private int ifSubscribe;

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

        public int getIfSubscribe() {
            return ifSubscribe;
        }

        public void setIfSubscribe(int ifSubscribe) {
            this.ifSubscribe = ifSubscribe;
        }
    }
}
