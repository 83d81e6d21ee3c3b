package com.privirel.mvp.model.api.reward;

import com.privirel.mvp.model.entity.GorCateBySex;
import com.privirel.mvp.model.entity.GorCateThirdInfoEntity;
import com.privirel.mvp.model.entity.GorCateTypeBooksEntity;
import com.privirel.mvp.model.entity.GorCateUFilter;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Category browsing endpoints, all under /categorysetajax. getThirdInfo and getThirdBooks post the
 * same three fields to the same path. They differ only in which entity the response is parsed
 * into, so both need updating if the response fields change. Paging values are strings and are
 * sent unchanged.
 */
public interface CategoryApi {
    /**
     * 根据性别获取聚合分类列表
     * @return 按性别分类的聚合列表
     */
    @GET("/categorysetajax/getjuhebysex.do")
    Observable<GorCateBySex> getSexCategories();

    /**
     * 根据二级分类ID获取三级分类信息
     * @param id 分类ID
     * @param page 页码
     * @param pagesize 每页数量
     * @return 三级分类信息数据
     */
    @FormUrlEncoded
    @POST("/categorysetajax/getthirdinfobysecondid.do")
    Observable<GorCateThirdInfoEntity> getThirdInfo(
            @Field("id") String id,
            @Field("page") String page,
            @Field("pagesize") String pagesize
    );

    /**
     * 根据二级分类ID获取三级分类书籍列表
     * @param id 分类ID
     * @param page 页码
     * @param pagesize 每页数量
     * @return 三级分类书籍列表
     */
    @FormUrlEncoded
    @POST("/categorysetajax/getthirdinfobysecondid.do")
    Observable<GorCateTypeBooksEntity> getThirdBooks(
            @Field("id") String id,
            @Field("page") String page,
            @Field("pagesize") String pagesize
    );

    /**
     * 获取指定ID的分类详细信息
     * @param charnum 字数
     * @param order 排序方式
     * @param isfinish 是否完结
     * @param id 分类ID
     * @param page 页码
     * @param pagesize 每页数量
     * @return 分类详细信息
     */
    @FormUrlEncoded
    @POST("/categorysetajax/getcategorydetailinfo.do")
    Observable<GorCateUFilter> getCategoryDetail(
            @Field("charnum") String charnum,
            @Field("order") String order,
            @Field("isfinish") String isfinish,
            @Field("id") String id,
            @Field("page") String page,
            @Field("pagesize") String pagesize
    );
}
