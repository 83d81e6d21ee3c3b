package com.privirel.mvp.model.api.reward;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for sharing, red tickets and DaShang. Every call emits the raw response body
 * as a String, so callers must parse and check status themselves.
 */
public interface RewardApi {

    @FormUrlEncoded
    @POST("/clientShareBookCallBack")
    Observable<String> shareBookCallback(@Field("bid") String str, @Field("type") String str2);

    @FormUrlEncoded
    @POST("/clientGetRedTicketInfo")
    Observable<String> getRedTicketInfo(@Field("bid") String str, @Field("type") String str2);

    /**
     * Not form-encoded, so bid travels in the query string and the POST carries no form body.
     */
    @POST("/clientGetDaShangPrize")
    Observable<String> getDaShangPrize(@Query("bid") String str);

    @FormUrlEncoded
    @POST("/clientDaShang")
    Observable<String> sendDaShang(@Field("bid") String str, @Field("pid") String str2, @Field("num") String str3);

    @FormUrlEncoded
    @POST("/clientSendRedTicket")
    Observable<String> sendRedTicket(@Field("bid") String str, @Field("pid") String str2, @Field("num") String str3);

    @FormUrlEncoded
    @POST("/clientGetBookDaShang")
    Observable<String> getBookDaShang(@Field("bid") String str, @Field("type") String str2);
}
