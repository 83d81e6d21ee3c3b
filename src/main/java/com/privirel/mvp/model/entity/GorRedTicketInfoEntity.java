/*
 * Pairs a status code with one data string; unset, these read as 0 and null.
 */
package com.privirel.mvp.model.entity;

public class GorRedTicketInfoEntity {

    private int status;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
