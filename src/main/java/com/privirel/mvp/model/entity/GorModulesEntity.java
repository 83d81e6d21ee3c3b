/*
 * Pairs a status with a list of GorListmodulesBeanEntity ContentBean rows, the same row type used
 * by the module and hot-search responses.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

public class GorModulesEntity {

    private int status;
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> data;

    public int getStatus() {
        return status;
    }

    public List<GorListmodulesBeanEntity.DataBean.ContentBean> getData() {
        return data;
    }
}
