/*
 * Holds the same banner rows as GorBannerBeanEntity.DataBean, plus a status, but has no showbanner
 * value and is not Serializable itself.
 */
package com.privirel.mvp.model.entity;

import java.util.List;

public class GorBannerBeanWithStatusEntity {

    private int status;
    private List<GorBannerBeanEntity.DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<GorBannerBeanEntity.DataBean> getData() {
        return data;
    }
}
