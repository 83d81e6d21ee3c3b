package com.privirel.mvp.model.entity;

import java.util.List;

public class GorCateTypeBooksEntity {

    private int status;
    private int totalpage;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bid;
        private String catename;
        private String author;
        private String cover;
        private String intro;
        private String classname;
        private String charnum;

        public String getBid() {
            return bid;
        }

        public String getCatename() {
            return catename;
        }

        public String getAuthor() {
            return author;
        }

        public String getCover() {
            return cover;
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
    }
}
