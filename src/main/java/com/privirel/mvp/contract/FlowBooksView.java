/*
 * Callbacks for a flow of books and list modules. A refresh delivers only the inner content beans
 * rather than the whole module entity.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.GorFlowBooksEntity;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;

import java.util.List;

public interface FlowBooksView extends BaseView {
    /**
     * The only error callback declared here.
     */
    void gor_getError();
    void gor_getFlowInformationSuccess(GorFlowBooksEntity gorFlowBooksEntity);
    void gor_dissmissLoading();
    void gor_getRListmodulesSuccess(GorListmodulesBeanEntity gorListmodulesBeanEntity);
    void gor_refreshListModulesSuccess(List<GorListmodulesBeanEntity.DataBean.ContentBean> content);
}
