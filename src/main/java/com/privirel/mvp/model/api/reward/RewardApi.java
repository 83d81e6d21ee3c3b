/*
 * Declares the reward-related server calls as a Retrofit interface. Each method returns an
 * Observable that emits the raw response body as a String, which callers parse themselves.
 */
package com.privirel.mvp.model.api.reward;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RewardApi {

    @FormUrlEncoded
    @POST("/clientShareBookCallBack")
    Observable<String> shareBookCallback(@Field("bid") String bid, @Field("type") String type);

    @FormUrlEncoded
    @POST("/clientGetRedTicketInfo")
    Observable<String> getRedTicketInfo(@Field("bid") String bid, @Field("type") String type);

    @POST("/clientGetDaShangPrize")
    Observable<String> getDaShangPrize(@Query("bid") String bid);

    @FormUrlEncoded
    @POST("/clientDaShang")
    Observable<String> sendDaShang(@Field("bid") String bid, @Field("pid") String pid, @Field("num") String num);

    @FormUrlEncoded
    @POST("/clientSendRedTicket")
    Observable<String> sendRedTicket(@Field("bid") String bid, @Field("pid") String pid, @Field("num") String num);

    @FormUrlEncoded
    @POST("/clientGetBookDaShang")
    Observable<String> getBookDaShang(@Field("bid") String bid, @Field("type") String type);
}
