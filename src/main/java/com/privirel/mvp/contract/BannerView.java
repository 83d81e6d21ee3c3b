/*
 * Single callback that delivers banner data; no failure callback is declared.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.GorBannerBeanEntity;

public interface BannerView extends BaseView {
    void getBannerSuccess(GorBannerBeanEntity bannerBeanEntity);
}
