/*
 * Callbacks for the bookshelf screen. They deliver shelf books, banners, a chapter order map,
 * smart and shelf recommendations, user info, a count of updated books, and bulk-add results.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.BulkAddEntity;
import com.privirel.mvp.model.entity.GorBannerBeanWithStatusEntity;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorBookShelfEntity;
import com.privirel.mvp.model.entity.GorBookShelfRecommendEntity;
import com.privirel.mvp.model.entity.GorSmartRecommendList;
import com.privirel.mvp.model.entity.GorUserEntity;

import java.util.List;
import java.util.Map;

public interface BookShelfView extends BaseView {
    void gor_getAllBookShelfSuccess(List<GorBookShelfEntity> bookShelfEntityList);

    /**
     * The parameter is named List but is a single banner-with-status entity.
     */
    void gor_resolveBannerData(GorBannerBeanWithStatusEntity List);

    /**
     * Keys are Integer and values String.
     */
    void gor_getChapterOrder(Map<Integer, String> map);

    void gor_smartRecommendSuccess(GorSmartRecommendList books);

    void gor_getUserInfo(GorUserEntity entity);

    void gor_showUpdateBookNums(int size);

    void gor_getBookShelfRecommendSuccess(GorBookShelfRecommendEntity bannerBeanEntity);

    void gor_getBookShelfRecommendError();

    void gor_GetBookInfoSuccess(GorBookEntity entity, int position);

    /**
     * Bulk-add results come as an array, while shelf books arrive as a List.
     */
    void bulkAddEntityArraySuccess(BulkAddEntity.DataBean[] result);
}
