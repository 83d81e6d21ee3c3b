package com.privirel.mvp.model.api.reward;

import com.privirel.mvp.model.entity.GorHotSearchEntity;
import com.privirel.mvp.model.entity.GorHotTagEntity;
import com.privirel.mvp.model.entity.GorSearchBar;
import com.privirel.mvp.model.entity.GorSearchEntity;
import com.privirel.mvp.model.entity.GorShuDanListEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * /gethotwordslist is declared twice. getHotTags sends action and parses an entity, while
 * getHotWordsByNumber sends number and returns the raw string. clickHotWord posts with no fields
 * and declares its result only as Object. getBookLists sends page and pagesize as ints, while
 * searchBooks sends all eight values as strings, and a null string drops its key. search puts its
 * values in the query string of a GET.
 */
public interface SearchApi {

    /**
     * 搜索书籍
     * @param keyword 关键字
     * @param pagenum 页码
     * @param pagesize 页面大小
     * @param order 排序方式
     * @param sex_flag 性别标记
     * @param classid 分类ID
     * @param finish 是否完结
     * @param charnum 字数
     * @return 书籍数据集合
     */
    @FormUrlEncoded
    @POST("/getbooks")
    Observable<String> searchBooks(
            @Field("keyword") String keyword,
            @Field("pagenum") String pagenum,
            @Field("pagesize") String pagesize,
            @Field("order") String order,
            @Field("sex_flag") String sex_flag,
            @Field("classid") String classid,
            @Field("finish") String finish,
            @Field("charnum") String charnum
    );
    /** 获取热门搜索列表 */
    @POST("/hotSearch")
    Observable<GorHotSearchEntity> getHotSearch();

    /**
     * 获取搜索条信息
     * @return 搜索条信息
     */
    @POST("/searchajax/searchBar")
    Observable<GorSearchBar> getSearchBar();

    /**
     * 点击热门关键词标签
     * @return 点击结果
     */
    @POST("/clickhotword")
    Observable<Object> clickHotWord();
    /** 获取热门标签列表 */
    @FormUrlEncoded
    @POST("/gethotwordslist")
    Observable<GorHotTagEntity> getHotTags(@Field("action") String action);
    /**
     * 获取热门关键词列表（按数量）
     */
    @FormUrlEncoded
    @POST("/gethotwordslist")
    Observable<String> getHotWordsByNumber(@Field("number") String number);

    /**
     * 获取书单列表
     * @param page 页码
     * @param pagesize 每页数量
     * @return 书单列表
     */
    @FormUrlEncoded
    @POST("/shudanlists.do")
    Observable<GorShuDanListEntity> getBookLists(@Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * 获取搜索结果
     * @param action 搜索动作
     * @param sex 性别
     * @param keyword 关键字
     * @return 图书搜索结果
     */
    @GET("/channelajax/searchapi")
    Observable<GorSearchEntity> search(
            @Query("action") String action,
            @Query("sex") String sex,
            @Query("keyword") String keyword
    );
}
