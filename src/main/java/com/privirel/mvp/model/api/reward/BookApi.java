package com.privirel.mvp.model.api.reward;

import com.privirel.mvp.model.entity.GorAllCommentEntity;
import com.privirel.mvp.model.entity.GorBookCommentEntity;
import com.privirel.mvp.model.entity.GorBookDetailRecommendEntity;
import com.privirel.mvp.model.entity.GorBookEntity;
import com.privirel.mvp.model.entity.GorBookSelectEntity;
import com.privirel.mvp.model.entity.GorBookStatusEntity;
import com.privirel.mvp.model.entity.GorBuiltinBookEntity;
import com.privirel.mvp.model.entity.GorChapterModelEntity;
import com.privirel.mvp.model.entity.GorClientBookInfoEntity;
import com.privirel.mvp.model.entity.GorClientBookListsEntity;
import com.privirel.mvp.model.entity.GorCommentEntity;
import com.privirel.mvp.model.entity.GorReplyCommentEntity;
import com.privirel.mvp.model.entity.WisTransferCodeGetEntity;
import com.privirel.mvp.model.entity.WisTransferEntranceEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BookApi {
    /**
     * POST /clientGetRecommendBook
     * @param pagesize 每页数量
     */
    @FormUrlEncoded
    @POST("/clientGetRecommendBook")
    Observable<String> getRecommendBooks(
            @Field("pagesize") String pagesize,
            @Field("ajax") String ajax
    );

    /**
     * 评论书籍
     * @param bid 书籍ID
     * @param chapterid 章节ID
     * @param ajax ajax标记
     * @param content 评论内容
     * @return 评论结果
     */
    @FormUrlEncoded
    @POST("/addComment")
    Observable<GorCommentEntity> addComment(
            @Field("bid") String bid,
            @Field("chapterid") String chapterid,
            @Field("ajax") String ajax,
            @Field("content") String content
    );

    /**
     * 回复评论
     * @param bid 书籍ID
     * @param ajax ajax标记
     * @param comment_id 评论ID
     * @param content 回复内容
     * @param muid 用户ID
     * @param mnickname 用户昵称
     * @param reply_uid 被回复用户ID
     * @param reply_name 被回复用户昵称
     * @return 回复结果
     */
    @FormUrlEncoded
    @POST("/addreply.do")
    Observable<GorReplyCommentEntity> addReply(
            @Field("bid") String bid,
            @Field("ajax") String ajax,
            @Field("comment_id") String comment_id,
            @Field("content") String content,
            @Field("muid") String muid,
            @Field("mnickname") String mnickname,
            @Field("reply_uid") String reply_uid,
            @Field("reply_name") String reply_name
    );

    /**
     * 获取章节评论
     * @param bid 书籍ID
     * @param chapterid 章节ID
     * @param ajax ajax标记
     * @param clientuse 客户端使用标记
     * @param order 排序方式
     * @param pagenum 页码
     * @param type 类型
     * @return 评论列表
     */
    @FormUrlEncoded
    @POST("/getcomment.do")
    Observable<GorAllCommentEntity> getComments(
            @Field("bid") String bid,
            @Field("chapterid") String chapterid,
            @Field("ajax") String ajax,
            @Field("pagenum") String pagenum,
            @Field("type") String type,
            @Field("clientuse") String clientuse,
            @Field("order") String order
    );
    /**
     * 获取评论回复列表
     * @param bid 书籍ID
     * @param ajax ajax标记
     * @param comment_id 评论ID
     * @param active_id 活动ID
     * @param pagenum 页码
     * @param pagesize 每页数量
     * @param type 类型
     * @return 回复列表
     */
    @FormUrlEncoded
    @POST("/getreply.do")
    Observable<GorReplyCommentEntity> getReplies(
            @Field("bid") String bid,
            @Field("ajax") String ajax,
            @Field("comment_id") String comment_id,
            @Field("active_id") String active_id,
            @Field("pagenum") String pagenum,
            @Field("pagesize") String pagesize,
            @Field("type") String type
    );

    /**
     * 书籍点赞
     * @param bid 书籍ID
     * @param commentId 评论ID
     * @return 点赞结果
     */
    @FormUrlEncoded
    @POST("/Bookajax/sendZan")
    Observable<String> sendLike(
            @Field("bid") String bid,
            @Field("comment_id") String commentId
    );

    /**
     * 提交 topnums 统计
     * @param bid 书籍ID
     * @param cid 章节ID
     * @param ajax ajax标记
     * @return 提交结果
     */
    @FormUrlEncoded
    @POST("/topnums.do")
    Observable<String> topNums(
            @Field("bid") String bid,
            @Field("cid") String cid,
            @Field("ajax") String ajax
    );

    /**
     * 开始阅读
     * @param bid 书籍ID
     * @param ajax ajax标记
     * @return 阅读信息
     */
    @FormUrlEncoded
    @POST("/startread.do")
    Observable<GorBookEntity> openBook(
            @Field("bid") String bid,
            @Field("ajax") String ajax
    );

    /**
     * 开始阅读
     * @param bid 书籍ID
     * @param ajax ajax标记
     * @return 响应体
     */
    @FormUrlEncoded
    @POST("/startread.do")
    Call<ResponseBody> startReading(
            @Field("bid") String bid,
            @Field("ajax") String ajax
    );

    /**
     * 添加书籍到书架
     * @param bid 书籍ID
     * @return 添加结果
     */
    @FormUrlEncoded
    @POST("/addbookbshelf.do")
    Observable<String> addToShelf(
            @Field("bid") String bid
    );
    /**
     * 添加书籍到书架（带章节信息）
     * @param bid 书籍ID
     * @param chpid 章节ID
     * @return 添加结果
     */
    @FormUrlEncoded
    @POST("/addbookbshelf.do")
    Observable<String> addToShelfWithChapter(
            @Field("bid") String bid,
            @Field("chpid") String chpid
    );

    /**
     * 获取书籍状态
     */
    @FormUrlEncoded
    @POST("/clientGetBookStatus")
    Observable<GorBookStatusEntity> getBookStatus(
            @Field("bid") String bid,
            @Field("bang") String bang
    );

    /**
     * 获取书籍信息（客户端）
     */
    @FormUrlEncoded
    @POST("/clientGetBookInfo")
    Observable<GorClientBookInfoEntity> getBookInfo(
            @Field("bid") String bid
    );

    /**
     * 获取书籍评论
     * @param bid 书籍ID
     * @return 书籍评论
     */
    @FormUrlEncoded
    @POST("/clientGetBookComment")
    Observable<GorBookCommentEntity> getBookComment(
            @Field("bid") String bid
    );
    /**
     * 清空全部收藏
     */
    @POST("/delfavall")
    Observable<String> deleteAllFavorites();
    /**
     * 添加收藏
     * @param requestJson 收藏数据
     * @return 添加结果
     */
    @POST("/fav/bulkAdd")
    Observable<String> addFavorites(@Body RequestBody  requestJson);

    /**
     * 获取章节数量
     * POST /Bookajax/getchapternum.do
     * @param bids 书籍ID列表
     * @return 章节数据
     */
    @FormUrlEncoded
    @POST("/Bookajax/getchapternum.do")
    Observable<String> getChapterCount(
            @Field("bids") String bids
    );

    /**
     * 批量查询书籍信息
     * @param bids 书籍id的闭包
     * @return 书籍列表信息
     */
    @FormUrlEncoded
    @POST("/getBooksList")
    Observable<GorClientBookListsEntity> getBooksList(@Field("bids") String bids);

    /**
     * 下载章节（POST方式）
     * @param bid 书籍ID
     * @param chpid 章节ID
     * @param isdownload 是否下载
     * @return 章节模型实体
     */
    @FormUrlEncoded
    @POST("/Bookajax/downloadchapter.do")
    Observable<GorChapterModelEntity> downloadChapter(
            @Field("bid") String bid,
            @Field("chpid") String chpid,
            @Field("isdownload") String isdownload
    );

    /**
     * 获取转移引导信息
     * @return 转移码信息
     */
    @GET("/transfer/transfer_guide")
    Observable<WisTransferCodeGetEntity> getTransferGuide();

    /**
     * 获取转移入口
     * @return 转移入口信息
     */
    @GET("/transfer/getEntrance")
    Observable<WisTransferEntranceEntity> getTransferEntrance();

    /**
     * 获取随机书籍推荐
     * @param bid 当前书籍ID
     * @return 推荐书籍列表
     */
    @FormUrlEncoded
    @POST("/getRandomBookList")
    Observable<GorBookDetailRecommendEntity> getRandomBooks(@Field("bid") String bid);

    /**
     * 获取VIP背景状态
     * @param curpage 当前页面
     * @return VIP背景状态
     */
    @FormUrlEncoded
    @POST("/getvipbgstatus")
    Observable<String> getVipBgStatus(@Field("curpage") String curpage);

    /**
     * 更新VIP背景状态
     * @param curpage 当前页面
     * @param is_stop 是否停止
     * @return 更新结果
     */
    @FormUrlEncoded
    @POST("/getvipbgstatus")
    Observable<String> updateVipBgStatus(
            @Field("curpage") String curpage,
            @Field("is_stop") String is_stop
    );

    /**
     * 获取作者信息和其他书籍
     * @param bid 书籍ID
     * @param pagenum 页码
     * @param pagesize 每页数量
     * @return 作者信息和其他书籍
     */
    @FormUrlEncoded
    @POST("clientGetAuthorInfoAndOtherBook")
    Observable<String> getAuthorAndOtherBooks(
            @Field("bid") String bid,
            @Field("pagenum") String pagenum,
            @Field("pagesize") String pagesize
    );

    /**
     * 获取榜单书籍
     * @param type 榜单类型
     * @return 榜单书籍实体
     */
    @FormUrlEncoded
    @POST("/clientBangBook")
    Observable<GorBuiltinBookEntity> getBangBooks(@Field("type") String type);

    /**
     * 获取聚合书籍
     * @param sex_flag 性别标志
     * @return 聚合书籍列表
     */
    @FormUrlEncoded
    @POST("/clientgetjuhe")
    Observable<List<GorBookSelectEntity>> getJuheBooks(@Field("sex_flag") String sex_flag);

    /**
     * 获取精选推荐列表
     * @return 精选推荐列表
     */
    @POST("/getJuheNotSexflag")
    Observable<List<GorBookSelectEntity>> getSelectList();
}
