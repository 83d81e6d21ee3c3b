/*
 * Holds a status code and one data string, each returned unchanged by its getter.
 */
package com.privirel.mvp.model.entity;

public class GorSearchBar {

    private int status;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
