/*
 * Callbacks for list modules, with two overloads of getListModulesSuccess. One gives raw module
 * beans, and the other gives content beans plus prepared StoreMultipleItem sections.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.home.StoreMultipleItem;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;

import java.util.List;

public interface ListModulesView extends BaseView {
    /**
     * Both overloads carry the isRefresh and isCache flags.
     */
    void getListModulesSuccess(List<GorListmodulesBeanEntity.DataBean> broadClassBeans, boolean isRefresh, boolean isCache);

    void getListModulesfail();

    void getListModulesSuccess(List<GorListmodulesBeanEntity.DataBean.ContentBean> data, List<StoreMultipleItem> sectionData, boolean isRefresh, boolean isCache);

    void refreshListModulesSuccess(List<GorListmodulesBeanEntity.DataBean.ContentBean> data);


    /**
     * Reports the collection outcome with a message.
     */
    void collectionResult(boolean collection, String msg);
}
