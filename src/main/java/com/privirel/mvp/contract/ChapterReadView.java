/*
 * Callbacks for the chapter reader, which extend PopupView rather than BaseView. They deliver
 * chapter lists from the network or database, book info with its initial data, reward, bookmark
 * and order results, renewal messages, and errors with codes.
 */
package com.privirel.mvp.contract;

import com.privirel.base.BaseView;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorBookOrderEntity;
import com.privirel.mvp.model.entity.GorChapterModelEntity;
import com.privirel.mvp.model.entity.GorClientBookInfoEntity;
import com.privirel.mvp.model.entity.db.BookMarkBean;

import java.util.List;

import org.json.JSONObject;

public interface ChapterReadView extends PopupView {

    void gor_getChapterListFromNetSuccess(List<GorChapterModelEntity> list);

    void gor_getChapterListFromDBSuccess(final List<GorChapterModelEntity> list);

    void gor_getRenewalVipMessage(int code,String mes);

    /**
     * Book info arrives together with an initData string.
     */
    void gor_clientGetBookInfoSuccess(GorClientBookInfoEntity bookInfoBean,String initData);

    void gor_finishChapter();

    void gor_getClassIdSuccess(GorClientBookInfoEntity bookInfoBean);

    /**
     * Receives a raw org.json JSONObject rather than a typed entity.
     */
    void gor_getTopNumSuccess(JSONObject object);

    void gor_getLzInfoAndCharNumSuccess(GorClientBookInfoEntity bookInfoBean);

    /**
     * This failure carries a numeric code and a message, unlike the bare error callbacks.
     */
    void gor_finishChapterError(int code, String msg);

    /**
     * Reward fields arrive as strings; only sends is an int.
     */
    void gor_getRewardSucess(String isReward, String scroeNum, String remain, String status, int sends);

    void gor_getBookMarkSuccess(List<BookMarkBean> data);

    void gor_getBookOrderSucess(GorBookOrderEntity entity);

    void gor_getBookOrderErro();

    void gor_dissmissLoading();

    void gor_GetBookInfoSuccess(GorBookEntity entity, int position);

    void gor_setStatusError();
}
