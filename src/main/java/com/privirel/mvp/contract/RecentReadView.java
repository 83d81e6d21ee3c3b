/*
 * Callbacks for recently read books, joining a book to the shelf by id and list position, and
 * loading book info.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.db.RecentReadBean;

import java.util.List;

public interface RecentReadView extends BaseView {
    void gor_getRecentReadListSuccess(List<RecentReadBean> rs);

    /**
     * isSuc reports the outcome; isAdd and position also appear in gor_GetBookInfoSuccess.
     */
    void gor_joinShelf(boolean isSuc, String bookid, int position,int isAdd);

    void gor_GetBookInfoSuccess(GorBookEntity entity, int position,int isAdd);

    void gor_getDataError();

}
