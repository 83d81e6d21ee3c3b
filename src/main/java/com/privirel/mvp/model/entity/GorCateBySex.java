package com.privirel.mvp.model.entity;

import java.util.List;

/**
 * A status with a list of rows, each an id and a title string, all read-only once parsed.
 */
public class GorCateBySex {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The id is a String here, so comparing it with an int id means converting one side first.
     */
    public static class DataBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
