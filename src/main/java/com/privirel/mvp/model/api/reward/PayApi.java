/*
 * Declares a Retrofit service with one call that posts six form-encoded fields to the client
 * update-check endpoint and returns the server reply as an RxJava Observable of String.
 */
package com.privirel.mvp.model.api.reward;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation at runtime, so field names in the annotations, not
 * parameter names, set the posted keys.
 */
public interface PayApi {
    /**
     * 检查客户端更新
     */
    @FormUrlEncoded
    @POST("/clientcheckupdate.do")
    Observable<String> checkUpdate(
            @Field("action")String action,
            @Field("uuid")String uuid,
            @Field("device") String device,
            @Field("packname") String packname,
            @Field("channel") String channel,
            @Field("curver") String curver
    );

}
