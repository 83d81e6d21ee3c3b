/*
 * Callbacks for a category detail screen, with a success and a failure method for each of four
 * requests. The requests are left info by class id, books for that info, detail filters, and
 * sex-based aggregation.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.GorCateBySex;
import com.privirel.mvp.model.entity.GorCateThirdInfoEntity;
import com.privirel.mvp.model.entity.GorCateTypeBooksEntity;
import com.privirel.mvp.model.entity.GorCateUFilter;

public interface CategoryDetailView extends BaseView {
    void getLeftInfoByClassIdSuccess(GorCateThirdInfoEntity gorCateThirdInfoBean);

    void getLeftInfoByClassIdFailed();

    void getLeftInfoReturnBooksSuccess(GorCateTypeBooksEntity bannerBean);

    void getLeftInfoReturnBooksFailed();

    void getcategorydetailinfoSuccess(GorCateUFilter gorCateUFilterBean);

    void getcategorydetailinfoFailed();

    /**
     * Only this success callback carries an isRefresh flag.
     */
    void getjuhebysexSuccess(GorCateBySex gorCateBySexBeanList, boolean isRefresh);

    void getjuhebysexFailed();
}
