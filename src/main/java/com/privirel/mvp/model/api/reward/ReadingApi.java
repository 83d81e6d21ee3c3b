package com.privirel.mvp.model.api.reward;

import com.privirel.mvp.model.entity.GorShopDataBeanEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReadingApi {

    /**
     * 提交阅读时长奖励
     * @param read_type 阅读类型
     * @param bid 书籍ID
     * @param chapterid 章节ID
     * @param read_time 阅读时长
     * @param is_auto 是否自动
     * @param divisor 除数
     * @param channelname 渠道名称
     * @param sign 签名
     * @param pagenum 页码
     * @return 提交结果
     */
    @FormUrlEncoded
    @POST("/jifenreadtimereward")
    Observable<String> submitReadTime(
            @Field("read_type") int read_type,
            @Field("bid") int bid,
            @Field("chapterid") int chapterid,
            @Field("read_time") long read_time,
            @Field("is_auto") String is_auto,
            @Field("divisor") String divisor,
            @Field("channelname") String channelname,
            @Field("sign") String sign,
            @Field("pagenum") String pagenum
    );
    /**
     * 判断任务状态
     * @param code 任务代码
     * @param time 时间参数
     * @param sign 签名
     * @return 任务判断结果
     */
    @FormUrlEncoded
    @POST("/taskjudge.do")
    Observable<String> judgeTask(
            @Field("code") String code,
            @Field("time") String time,
            @Field("sign") String sign
    );
    /**
     * 双倍任务
     */
    @POST("/taskdouble.do")
    Observable<String> doubleTask();

    /**
     * 提交阅读时长奖励
     * @param read_type 阅读类型
     * @param bid 书籍ID
     * @param chapterid 章节ID
     * @param read_time 阅读时长
     * @param is_auto 是否自动
     * @param channelname 渠道名称
     * @param sign 签名
     * @param pagenum 页码
     * @return 提交结果
     */
    @FormUrlEncoded
    @POST("/jifenreadtimereward")
    Observable<String> submitReadTimeNoDivisor(
            @Field("read_type") int read_type,
            @Field("bid") int bid,
            @Field("chapterid") int chapterid,
            @Field("read_time") long read_time,
            @Field("is_auto") String is_auto,
            @Field("channelname") String channelname,
            @Field("sign") String sign,
            @Field("pagenum") String pagenum
    );

    /**
     * 获取分享信息
     * @param bid 书籍ID
     * @param type 类型
     * @return 分享信息
     */
    @FormUrlEncoded
    @POST("/restsajax/getfenxiang")
    Observable<String> getShareInfo(
            @Field("bid") String bid,
            @Field("type") String type
    );

    /**
     * 书籍推送开关
     * @param handle 开关操作
     * @param book_id 书籍id
     * @param client_id 推送客户端ID
     */
    @FormUrlEncoded
    @POST("/Pushajax/bookPushSwitch.do")
    Observable<String> setBookPush(
            @Field("handle") String handle,
            @Field("bid") String book_id,
            @Field("clientid") String client_id
    );

    /**
     * 判断任务选项
     * @param option 选项
     * @param code 任务代码
     * @param time 时间参数
     * @param sign 签名
     * @return 任务选项判断结果
     */
    @FormUrlEncoded
    @POST("/taskjudge.do")
    Observable<String> judgeTaskOption(
            @Field("option") String option,
            @Field("code") String code,
            @Field("time") String time,
            @Field("sign") String sign
    );

    /**
     * 获取商店数据
     * @return 商店数据实体
     */
    @POST("/jifenshopmsg")
    Observable<GorShopDataBeanEntity> getShopData();
}
