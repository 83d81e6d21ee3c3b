package com.privirel.mvp.model.api.reward;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettingsApi {

    /**
     * 获取弹窗配置
     * @return 弹窗配置数据
     */
    @POST("/ajax/getpopupconfig.do")
    Observable<String> getPopupConfig();

    /**
     * 获取弹窗信息
     * @param types 弹窗类型参数
     * @param pagename 页面名称
     * @return 弹窗信息
     */
    @FormUrlEncoded
    @POST("/ajax/getpopup.do")
    Observable<String> getPopup(
            @Field("types") String types,
            @Field("pagename") String pagename
    );

    /**
     * 统计弹窗信息
     * @param action 操作类型
     * @param type 弹窗类型
     * @return 统计结果
     */
    @FormUrlEncoded
    @POST("/counttanchuang")
    Observable<String> countPopup(
            @Field("action") String action,
            @Field("type") String type
    );

}
