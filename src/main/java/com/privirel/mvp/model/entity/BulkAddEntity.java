/*
 * A list of entries, each pairing a book id (bid) with a chapterid; both are kept as strings and
 * can be set after construction.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

public class BulkAddEntity {

    private List<DataBean> data;

    public static class DataBean {

        private String bid;
        private String chapterid;

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getChapterid() {
            return chapterid;
        }

        public void setChapterid(String chapterid) {
            this.chapterid = chapterid;
        }
    }
}
