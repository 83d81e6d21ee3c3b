/*
 * Callbacks that deliver a ShuDan list entity on success or a bare error signal.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.GorShuDanListEntity;

public interface ShuDanListView extends BaseView {
    void gor_getShuDanListSuccess(GorShuDanListEntity entity);

    void gor_getShuDanListError();
}
