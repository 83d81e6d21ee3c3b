package com.privirel.mvp.model.api.reward;

import com.privirel.mvp.model.entity.GorCmtRevelTypeEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Report, block and blacklist endpoints for comments. reportComment and blockComments take bid as
 * an int but comment_id as a String, and report_type is an int too. All four parse into the same
 * entity type, so changing its fields affects every call. getReportTypes is a GET with no
 * parameters.
 */
public interface CommentApi {

    /**
     * 获取评论举报类型
     * @return 举报类型实体
     */
    @GET("/Report/getCommentReportType")
    Observable<GorCmtRevelTypeEntity> getReportTypes();

    /**
     * 举报评论
     * @param report_type 举报类型
     * @param content 举报内容
     * @param bid 书籍ID
     * @param comment_id 评论ID
     * @param comment_type 评论类型
     * @return 举报结果实体
     */
    @FormUrlEncoded
    @POST("/Report/commentReport")
    Observable<GorCmtRevelTypeEntity> reportComment(
            @Field("report_type") int report_type,
            @Field("content") String content,
            @Field("bid") int bid,
            @Field("comment_id") String comment_id,
            @Field("comment_type") String comment_type
    );

    /**
     * 屏蔽评论
     * @param bid 书籍ID
     * @param comment_id 评论ID
     * @param comment_type 评论类型
     * @return 屏蔽结果实体
     */
    @FormUrlEncoded
    @POST("/blockComments")
    Observable<GorCmtRevelTypeEntity> blockComments(
            @Field("bid") int bid,
            @Field("comment_id") String comment_id,
            @Field("comment_type") String comment_type
    );

    /**
     * 拉黑用户
     * @param black_uid 被拉黑用户ID
     * @return 拉黑结果实体
     */
    @FormUrlEncoded
    @POST("/pullBlackUser")
    Observable<GorCmtRevelTypeEntity> blockUser(
            @Field("black_uid") String black_uid
    );

}
