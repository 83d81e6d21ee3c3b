/*
 * Callbacks for a rank list, whose data arrives as a list modules entity with a refresh flag, plus
 * a collection result.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;

public interface RankListView extends BaseView {
    void getRankListSuccess(GorListmodulesBeanEntity users, boolean isRefresh);

    void getRankListFail();

    void collectionResult(boolean collection, String msg);
}
