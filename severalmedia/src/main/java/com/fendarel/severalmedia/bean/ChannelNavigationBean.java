package com.fendarel.severalmedia.bean;

import java.io.Serializable;

/**
 * A home channel (channel/channelNavigation) or activity type (activityType/list). type is column,
 * application, singlePage...; config is a column id, "live" or a URL. Serializable because
 * PolymerizeBean carries it; also stored as JSON in SP "newColumns".
 */
public class ChannelNavigationBean {

    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private String type;
        private String config;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }
    }
}
