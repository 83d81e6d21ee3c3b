/*
 * Callbacks for search results: bottom recommendations, a result identified by book id with an
 * isNearly flag, category matches and a hot tag type string.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.GorBookSelectEntity;
import com.privirel.mvp.model.entity.GorRecommendBookEntity;

import java.util.List;

public interface SearchResultView extends BaseView {
    void gor_resolveBottomData(GorRecommendBookEntity gorRecommendBookEntity);

    void gor_searchResultSuccess(String bookId,boolean isNearly);

    void gor_searchResultError();

    void gor_searchCategorySucceed(List<GorBookSelectEntity> list);

    void gor_getHotTagSuccess(String bantType);
}
