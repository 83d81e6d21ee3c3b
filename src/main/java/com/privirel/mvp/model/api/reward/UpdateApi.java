package com.privirel.mvp.model.api.reward;

import com.privirel.newoffline.bean.GorCheckVersionBeanEntity;
import com.privirel.newoffline.bean.GorFullBackBeanEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Both paths lack a leading slash, so they resolve under the base URL's path. ver and sign go in
 * the query string, and a null value is omitted.
 */
public interface UpdateApi {

    /**
     * 获取离线版本
     * @param appversion 应用版本
     * @param appsign 应用签名
     * @return 离线版本实体
     */
    @GET("getofflineversion")
    Observable<GorCheckVersionBeanEntity> getOfflineVersion(
            @Query("ver")String appversion,
            @Query("sign")String appsign);

    /**
     * 获取完整包
     * @param appversion 应用版本
     * @param appsign 应用签名
     * @return 完整包实体
     */
    @GET("offlinefullpack")
    Observable<GorFullBackBeanEntity> getFullPack(
            @Query("ver")String appversion,
            @Query("sign")String appsign);
}
