/*
 * Holder for one sub-column, reached as SonListBean.DataBean, with an id, a name and a checked
 * flag.
 */
package com.fendarel.severalmedia.bean;

/**
 * Element of channel/columnSonList (sub-columns of a column).
 */
public class SonListBean {

    public static class DataBean {

        private int id;
        private String name;
        /**
         * Defaults to false, so a sub-column whose flag is never set reads as unchecked.
         */
        private boolean checkStatus;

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

        public boolean getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(boolean checkStatus) {
            this.checkStatus = checkStatus;
        }
    }
}
