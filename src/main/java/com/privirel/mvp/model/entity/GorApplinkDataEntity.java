/*
 * Pairs an action string with a data string, both read-only once filled.
 */
package com.privirel.mvp.model.entity;

public class GorApplinkDataEntity {

    private String action;
    private String data;

    public String getAction() {
        return action;
    }

    public String getData() {
        return data;
    }
}
