package com.privirel.mvp.model.api.reward;

import com.privirel.mvp.model.entity.GorCorrectionTypeEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * submitFeedback sends bid and chapterid as ints, so they are never omitted and are written as
 * decimal text. The key Content is sent with a capital C, exactly as written.
 */
public interface CorrectionApi {

    /**
     * 提交反馈
     * @param feedback_type 反馈类型
     * @param Content 反馈内容
     * @param device 设备信息
     * @param bid 书籍ID
     * @param chapterid 章节ID
     * @return 反馈结果实体
     */
    @FormUrlEncoded
    @POST("/chapterFeedback")
    Observable<GorCorrectionTypeEntity> submitFeedback(
            @Field("feedback_type") String feedback_type,
            @Field("Content") String Content,
            @Field("device") String device,
            @Field("bid") int bid,
            @Field("chapterid") int chapterid
    );

    /**
     * 获取反馈类型
     * @return 反馈类型实体
     */
    @POST("/getChapterFeedbackType")
    Observable<GorCorrectionTypeEntity> getFeedbackTypes();

}
