/*
 * Callbacks for the search screen: hot tags, resembling results, search bar content, hot searches,
 * and one shared loadStateError for failures.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.GorHotSearchEntity;
import com.privirel.mvp.model.entity.GorHotTagEntity;
import com.privirel.mvp.model.entity.GorSearchBar;
import com.privirel.mvp.model.entity.GorSearchEntity;

public interface SearchView extends BaseView {
    void gor_getHotTagSuccess(GorHotTagEntity hotTagEntity);

    void gor_getResmbleSuccess(GorSearchEntity resultEntity);

    void gor_getSearchbarSuccess(GorSearchBar gorSearchBar);

    void loadStateError();

    void gor_getHotSearchSuccess(GorHotSearchEntity gorHotSearchEntity);
}
