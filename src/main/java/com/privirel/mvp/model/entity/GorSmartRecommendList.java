/*
 * Carries a status and a list of SmartDataBean rows with bid, catename, intro and faceurl. These
 * are the same four names that open GorFlowBooksEntity's DataBean, which adds more fields after
 * them.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

public class GorSmartRecommendList {

    private int status;
    private List<SmartDataBean> data;

    public int getStatus() {
        return status;
    }

    public List<SmartDataBean> getData() {
        return data;
    }

    public static class SmartDataBean {

        private String bid;
        private String catename;
        private String intro;
        private String faceurl;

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
    }
}
