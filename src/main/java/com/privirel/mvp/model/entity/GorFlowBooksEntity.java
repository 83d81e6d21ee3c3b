/*
 * Holds one response of book rows: a numeric status plus a list of DataBean entries, each carrying
 * bid, catename, intro, faceurl and other display fields, all as strings. No values are converted,
 * so number-like fields such as charnum stay text, and any unset field reads as null.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

public class GorFlowBooksEntity {

    private int status;
    /**
     * Null until it is filled, so callers that loop over getData must check for null first.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bid;
        private String catename;
        private String intro;
        private String faceurl;
        private String charnum;
        private String total_fav;
        private String tags;
        private String pool_title;
        private String poolnamecolor;

        public String getBid() {
            return bid;
        }

        public String getCatename() {
            return catename;
        }

        public String getIntro() {
            return intro;
        }

        public String getFaceurl() {
            return faceurl;
        }

        public String getCharnum() {
            return charnum;
        }

        public String getTotal_fav() {
            return total_fav;
        }

        public String getTags() {
            return tags;
        }

        public String getPool_title() {
            return pool_title;
        }

        public String getPoolnamecolor() {
            return poolnamecolor;
        }
    }
}
