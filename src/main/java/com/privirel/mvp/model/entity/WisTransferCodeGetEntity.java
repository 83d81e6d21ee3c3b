/*
 * Holds a status and one DataBean, not a list, carrying type, number and content strings.
 */
package com.privirel.mvp.model.entity;

public class WisTransferCodeGetEntity {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String type;
        /**
         * Kept as a string, so leading zeros survive: 007 stays 007 instead of becoming 7.
         */
        private String number;
        private String content;

        public String getType() {
            return type;
        }

        public String getNumber() {
            return number;
        }

        public String getContent() {
            return content;
        }
    }
}
