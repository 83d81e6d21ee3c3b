/*
 * A list of books as bid and catename strings. No field has a setter, so the values come only from
 * parsing.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

public class GorAuthorBookEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bid;
        private String catename;

        public String getBid() {
            return bid;
        }

        public String getCatename() {
            return catename;
        }
    }
}
