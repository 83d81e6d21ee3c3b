/*
 * Callbacks for category book lists, which arrive with a title, and for built-in book data.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.GorBookSelectEntity;
import com.privirel.mvp.model.entity.GorBuiltinBookEntity;

import java.util.List;

public interface BookSelectView extends BaseView {
    void gor_resolveCategoryData(List<GorBookSelectEntity> list,String title);
    void gor_getNeiZhiBookSuccess(GorBuiltinBookEntity entity);
}
