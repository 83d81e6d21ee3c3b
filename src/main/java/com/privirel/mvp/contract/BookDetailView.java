/*
 * Callbacks for a book detail screen. They cover chapter lists from the network or a local
 * database, book info, recommendations and book lists, and ordering. They also cover comments,
 * collection and status results, plus error and loading hooks.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.GorBookCommentEntity;
import com.privirel.mvp.model.entity.GorBookDetailRecommendEntity;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorBookOrderEntity;
import com.privirel.mvp.model.entity.GorBookStatusEntity;
import com.privirel.mvp.model.entity.GorChapterModelEntity;
import com.privirel.mvp.model.entity.GorClientBookInfoEntity;

import java.util.List;

public interface BookDetailView extends BaseView {
    /**
     * Network and database chapter lists arrive through separate callbacks, and only the network
     * one carries a refresh flag.
     */
    void gor_getChapterListFromNetSuccess(List<GorChapterModelEntity> list, boolean isNeedRefresh);

    void gor_getChapterListFromDBSuccess(final List<GorChapterModelEntity> list);

    void gor_clientGetBookInfoSuccess(GorClientBookInfoEntity bookInfoBean);

    void loadStateError();

    void gor_clientGetRecommendSuccess(GorBookDetailRecommendEntity recommendEntity);

    void gor_clientGetBookListsSuccess(List<GorClientBookInfoEntity> books);

    /**
     * Receives the book info together with an auto-buy flag.
     */
    void gor_showDialog(GorClientBookInfoEntity bookInfoBean, boolean isAutoBuy);

    void gor_getBookOrderSucess(GorBookOrderEntity entity);

    void gor_getBookOrderErro();

    void gor_chaptercontentSuccess(GorChapterModelEntity chapterModelBean);

    void gor_clientGetBookCommentSuccess(GorBookCommentEntity data);

    void continueToGet();

    void gor_dissmissLoading();

    /**
     * Collection outcome arrives as a boolean plus a message string.
     */
    void gor_collectionResult(boolean collection, String msg);

    /**
     * Shares this exact signature with BookShelfView and ChapterReadView.
     */
    void gor_GetBookInfoSuccess(GorBookEntity entity, int position);

    void gor_clientGetBookStatusSuccess(GorBookStatusEntity entity);
}
