package com.privirel.mvp.model.api.reward;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ShopApi {

    /**
     * 获取充值信息
     * @return 充值信息
     */
    @POST("/vipRecharge")
    Observable<String> recharge();
    /**
     * 购买书籍
     * @param action 操作类型
     * @param bid 书籍ID
     * @return 购买结果
     */
    @FormUrlEncoded
    @POST("/OrderBook")
    Observable<String> orderBook(
            @Field("action") String action,
            @Field("bid") String bid
    );
    /**
     * 向指定URL发送POST请求
     * @param url 请求URL
     * @param body 请求体
     * @return 响应体
     */
    @POST
    Observable<ResponseBody> postToUrl(
            @Url String url,
            @Body RequestBody body
    );

}
