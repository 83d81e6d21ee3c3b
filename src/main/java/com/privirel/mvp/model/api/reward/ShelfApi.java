package com.privirel.mvp.model.api.reward;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getdownloadurl has no leading slash and resolves against the base URL's path; the other paths
 * start at the host root. getDownloadUrl returns a raw Call, and the caller must close its
 * ResponseBody. The chapter download methods send int ids as query parameters and wrap the String
 * in Response, which exposes status and headers.
 */
public interface ShelfApi {
    /**
     * 获取下载URL
     * @param bid 书籍ID
     * @param type 类型
     * @return 下载URL响应
     */
    @FormUrlEncoded
    @POST("getdownloadurl")
    Call<ResponseBody> getDownloadUrl(
            @Field("bid") String bid,
            @Field("type") String type
    );
    /**
     * 获取章节下载
     * @param bid 书籍ID
     * @param chpid 章节ID
     * @param isdownload 是否下载
     * @param isNext 是否下一章
     * @return 下载结果
     */
    @GET("/Bookajax/downloadchapter.do")
    Single<Response<String>> getChapterDownload(
            @Query("bid") int bid,
            @Query("chpid") int chpid,
            @Query("isdownload") String isdownload,
            @Query("is_next") String isNext
    );

    /**
     * 获取章节下载（基础版本）
     * @param bid 书籍ID
     * @param chpid 章节ID
     * @param isdownload 是否下载
     * @return 下载结果
     */
    @GET("/Bookajax/downloadchapter.do")
    Single<Response<String>> getChapterDownloadBasic(
            @Query("bid") int bid,
            @Query("chpid") int chpid,
            @Query("isdownload") String isdownload
    );


    /**
     * 扣除下载金额
     * @param bid 书籍ID
     * @return 扣除结果
     */
    @FormUrlEncoded
    @POST("/clientDownLoadDeductMoney")
    Observable<String> deductDownloadMoney(@Field("bid") String bid);

    /**
     * 获取批量下载章节列表
     * @param bid 书籍ID
     * @return 章节列表数据
     */
    @GET("/Bookajax/downloadchapterlist.do")
    Observable<String> getDownloadChapterList(@Query("bid") String bid);
}
