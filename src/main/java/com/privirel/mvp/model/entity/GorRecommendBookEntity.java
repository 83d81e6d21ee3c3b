/*
 * Carries a status, a message and a list of book rows. Each DataBean holds bid, catename,
 * authorname, intro, classname, charnum and midbookface as read-only strings.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

public class GorRecommendBookEntity {

    private int status;
    private String message;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bid;
        private String catename;
        private String authorname;
        private String intro;
        private String classname;
        /**
         * Kept as a string, so sorting or summing needs parsing first; empty or non-numeric text
         * makes Integer.parseInt throw NumberFormatException.
         */
        private String charnum;
        private String midbookface;

        public String getBid() {
            return bid;
        }

        public String getCatename() {
            return catename;
        }

        public String getAuthorname() {
            return authorname;
        }

        public String getIntro() {
            return intro;
        }

        public String getClassname() {
            return classname;
        }

        public String getCharnum() {
            return charnum;
        }

        public String getMidbookface() {
            return midbookface;
        }
    }
}
