package com.privirel.mvp.model.api.reward;

import com.privirel.mvp.model.entity.GorAdEntity;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * 广告相关API接口
 */
public interface AdApi {

    /**
     * 获取广告列表
     */
    @POST("/getadvertisesnew")
    Observable<GorAdEntity> getAds();
}
