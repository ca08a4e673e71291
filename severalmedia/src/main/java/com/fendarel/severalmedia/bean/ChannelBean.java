/*
 * Models one channel of a topic as a plain bean; DataBean carries its numeric id, display name and
 * type string, with accessors only.
 */
package com.fendarel.severalmedia.bean;

/**
 * Element of channel/list (the channels of a topic).
 */
public class ChannelBean {

    public static class DataBean {

        private int id;
        private String name;
        /**
         * Held as a free string; no set of allowed values is checked here.
         */
        private String type;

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
    }
}
