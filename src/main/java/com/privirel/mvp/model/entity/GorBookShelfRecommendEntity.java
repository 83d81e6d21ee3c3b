package com.privirel.mvp.model.entity;

import java.util.List;

/**
 * Recommended books for the shelf: a status and rows of bid, title, smalltitle and faceurl, all
 * strings and read-only.
 */
public class GorBookShelfRecommendEntity {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * GorBookShelfEntity carries these rows in its recommendEntity field, so a recommendation can
     * sit in the same list as the shelf books.
     */
    public static class DataBean {

        private String bid;
        private String title;
        private String smalltitle;
        private String faceurl;

        public String getBid() {
            return bid;
        }

        public String getTitle() {
            return title;
        }

        public String getSmalltitle() {
            return smalltitle;
        }

        public String getFaceurl() {
            return faceurl;
        }
    }
}
