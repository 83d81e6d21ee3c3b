package com.privirel.mvp.model.api.reward;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StatisticsApi {

    /**
     * 更换渠道号
     */
    @POST("/changequdaohao")
    Observable<String> changeChannel();

    /**
     * 记录用户行为
     * @param book_id 书籍id
     * @param type 行为类型
     * @param client_id 推送客户端ID
     */
    @FormUrlEncoded
    @POST("/Pushajax/addUserBehavior")
    Observable<String> recordBehavior(
            @Field("bid") String book_id,
            @Field("type") String type,
            @Field("clientid") String client_id
    );

    /**
     * 绑定设备
     * @param channel 渠道
     * @param device_model 设备型号
     * @param push_platform 推送平台
     * @param client_id 推送客户端ID
     */
    @FormUrlEncoded
    @POST("/Pushajax/bindDevice")
    Observable<String> bindDevice(
            @Field("client_id") String client_id,
            @Field("push_platform") String push_platform,
            @Field("device_model") String device_model,
            @Field("channel") String channel
    );

    /**
     * landmine 推送上报
     * @param pushType 推送类型
     * @param currentTime 当前时间
     * @param installTime 行为时间
     * @param sign 签名
     */
    @FormUrlEncoded
    @POST("/landminePush")
    Observable<Object> landminePush(
            @Field("landmine") String pushType,
            @Field("time") String currentTime,
            @Field("action_time") String installTime,
            @Field("sign") String sign
    );

    /**
     * 广告激活
     * @param action 用户标识 (muid)
     * @param clk_id 行为时间 (action_time)
     * @param time 时间
     * @param channel_flag 渠道标志
     * @param sign 签名
     */
    @FormUrlEncoded
    @POST("/gdtAdActivate.do")
    Observable<String> activateAd(
            @Field("muid") String action,
            @Field("action_time") String clk_id,
            @Field("time") String time,
            @Field("channel_flag") String channel_flag,
            @Field("sign") String sign
    );

    /**
     * 记录提示信息统计
     * @param statsType 统计类型
     * @param bid 书籍ID
     * @param chapterid 章节ID
     */
    @FormUrlEncoded
    @POST("/counttip.do")
    Observable<String> countTip(
            @Field("bid") String bid,
            @Field("chapterid") String chapterid,
            @Field("type") String statsType
    );

}
