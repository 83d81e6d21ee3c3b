package com.privirel.mvp.model.api.reward;

import com.privirel.mvp.model.entity.GorBannerBeanEntity;
import com.privirel.mvp.model.entity.GorBannerBeanWithStatusEntity;
import com.privirel.mvp.model.entity.GorBookShelfRecommendEntity;
import com.privirel.mvp.model.entity.GorFlowBooksEntity;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.GorModulesEntity;
import com.privirel.mvp.model.entity.GorSmartRecommendList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ModuleApi {
    /**
     * 获取横幅数据（带状态）
     */
    @FormUrlEncoded
    @POST("/clientbanner")
    Observable<GorBannerBeanWithStatusEntity> getBannerWithStatus(@Field("type") String type);
    /** 获取横幅数据 */
    @POST("/clientbanner")
    Observable<GorBannerBeanEntity> getBanner();
    /** 获取列表模块数据 */
    @FormUrlEncoded
    @POST("/listmodules")
    Observable<GorListmodulesBeanEntity> getListModules(@Field("pageconfig") String pageconfig,@Field("classimg") String classimg);
    /**
     * 刷新指定列表模块（带筛选条件）
     * @param m_id 模块ID
     * @param pageconfig 页面配置
     * @param sex_flag 性别标志
     * @param classid 分类ID
     * @param init 初始化参数
     * @param classid2 二级分类ID
     * @param juheid 聚合ID
     * @return 列表模块数据
     */
    @FormUrlEncoded
    @POST("/listRefresh")
    Observable<GorModulesEntity> refreshList(
            @Field("m_id") String m_id,
            @Field("pageconfig") String pageconfig,
            @Field("sex_flag") String sex_flag,
            @Field("classid") String classid,
            @Field("init") String init,
            @Field("classid2") String classid2,
            @Field("juheid") String juheid
    );

    /**
     * 获取列表（带筛选条件）
     * @param pageconfig 页面配置
     * @param sex_flag 性别标志
     * @param classid 分类ID
     * @param init 初始化参数
     * @param classid2 二级分类ID
     * @param juheid 聚合ID
     * @return 列表数据
     */
    @FormUrlEncoded
    @POST("/getTheLists")
    Observable<GorListmodulesBeanEntity> getTheListsByFilter(
            @Field("pageconfig") String pageconfig,
            @Field("sex_flag") String sex_flag,
            @Field("classid") String classid,
            @Field("init") String init,
            @Field("classid2") String classid2,
            @Field("juheid") String juheid
    );

    /**
     * 获取列表（带书籍ID）
     * @param pageconfig 页面配置
     * @param classimg 分类图片
     * @param bid 书籍ID
     * @return 列表数据
     */
    @FormUrlEncoded
    @POST("/getTheLists")
    Observable<GorListmodulesBeanEntity> getTheLists(
            @Field("pageconfig") String pageconfig,
            @Field("classimg") String classimg,
            @Field("bid") String bid
    );

    /**
     * 智能搜索书籍
     * @param bid 书籍ID
     * @return 智能搜索模块数据
     */
    @FormUrlEncoded
    @POST("/listmodulesajax/smartBookSearch")
    Observable<GorModulesEntity> searchSmartBooks(@Field("bid") String bid);
    /** 获取智能推荐列表 */
    @FormUrlEncoded
    @POST("/intelligentRecommendation")
    Observable<GorSmartRecommendList> getSmartRecommend(@Field("bid") String bid);
    /**
     * 获取信息流书籍列表
     * @param pageconfig 页面配置
     * @param classid2 二级分类ID
     * @param init 初始化参数
     * @param classid 分类ID
     * @param juheid 聚合ID
     * @return 信息流书籍数据
     */
    @FormUrlEncoded
    @POST("/getInformationFlowBooksNew")
    Observable<GorFlowBooksEntity> getFlowBooks(
            @Field("pageconfig") String pageconfig,
            @Field("classid2") String classid2,
            @Field("init") String init,
            @Field("classid") String classid,
            @Field("juheid") String juheid
    );
    /**
     * 获取书架推荐书籍
     * @return 书架推荐书籍数据
     */
    @GET("/getBookShelfRecommend")
    Observable<GorBookShelfRecommendEntity> getBookShelfRecommend();


}
