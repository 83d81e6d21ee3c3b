/*
 * Pairs a numeric status with a list of strings; unset, these read as 0 and null.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

public class GorGetBookDashangEntity {

    private int status;
    private List<String> data;

    public int getStatus() {
        return status;
    }

    public List<String> getData() {
        return data;
    }
}
