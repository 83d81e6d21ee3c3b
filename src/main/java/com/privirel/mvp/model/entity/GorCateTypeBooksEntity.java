package com.privirel.mvp.model.entity;

import java.util.List;

/**
 * Same shape as GorCateUFilter (status, totalpage, data), but its list has its own item type.
 */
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

    /**
     * A book of a sub-category: the same fields as a book of a filtered category.
     */
    public static class DataBean extends GorCateUFilter.DataBean {
    }
}
