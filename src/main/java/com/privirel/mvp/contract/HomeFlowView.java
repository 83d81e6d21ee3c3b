/*
 * Callbacks for the home feed: initial load and refresh both deliver HomeMultipleItem lists, each
 * with its own error callback, plus banner data.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.home.HomeMultipleItem;
import com.privirel.mvp.model.entity.GorBannerBeanEntity;

import java.util.List;

public interface HomeFlowView extends BaseView {
    void gor_getFlowInformationSuccess(List<HomeMultipleItem> data);
    void gor_refreshDataSuccess(List<HomeMultipleItem> data);//刷新
    void gor_getFlowInformationError();
    void gor_refreshError();

    void gor_getBannerSuccess(GorBannerBeanEntity entity);

}
