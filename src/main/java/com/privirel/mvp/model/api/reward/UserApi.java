package com.privirel.mvp.model.api.reward;

import com.privirel.mvp.model.entity.GorInviteResultEntity;
import com.privirel.mvp.model.entity.GorInvitedStatusEntity;
import com.privirel.mvp.model.entity.GorOtherLoginResponseEntity;
import com.privirel.mvp.model.entity.GorUploadResultEntity;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * 修改用户头像
     * @param pic 图片
     * @return 头像上传结果
     */
    @FormUrlEncoded
    @POST("/modifyAvatar.do")
    Observable<GorUploadResultEntity> uploadAvatar(@Field("pic") String pic);

    /**
     * 获取用户UUID计数
     * @param type 类型
     * @return UUID计数结果
     */
    @FormUrlEncoded
    @POST("/getuuidcount.do")
    Observable<Object> getUuidCount(@Field("type") String type);

    /** The same count, for an event that carries a value. */
    @FormUrlEncoded
    @POST("/getuuidcount.do")
    Observable<Object> getUuidCount(@Field("type") String type, @Field("value") String value);

    /**
     * 自动注册
     * @return 注册结果
     */
    @GET("/userajax/automaticRegistration")
    Observable<String> autoRegister(@Query("action") String action);

    /**
     * 用户退出登录
     * @return 退出登录结果
     */
    @POST("/clientloginout.do")
    Observable<String> logout();

    /**
     * 获取用户消息数量
     * @return 用户消息数量
     */
    @GET("/Bookajax/getUserMsgNum.do")
    Observable<String> getUserMsgCount();

    /**
     * 绑定微信
     * @param code 微信授权码
     * @return 绑定结果
     */
    @FormUrlEncoded
    @POST("/wechatbind")
    Observable<String> bindWechat(@Field("code") String code);

    /**
     * facebook绑定
     *
     * @param uid facebook用户ID
     * @return 绑定结果
     */
    @POST("/facebookbind")
    @FormUrlEncoded
    Observable<String> bindFacebook(@Field("uid") String uid);




    /**
     * 获取广告VIP信息
     * @return 广告VIP信息
     */
    @POST("/userajax/getadvipinfo")
    Observable<String> getAdvipInfo();

    /**
     * 获取用户已邀请状态
     * @return 已邀请状态实体
     */
    @POST("/invitedstatus")
    Observable<GorInvitedStatusEntity> getInvitedStatus();

    /**
     * 注册邀请码
     * @param invite_code 邀请码
     * @return 注册结果
     */
    @FormUrlEncoded
    @POST("/inviteregister")
    Observable<String> registerInvite(@Field("invite_code") String invite_code);

    /**
     * 获取邀请码详情
     * @param invite_code 邀请码
     * @param type 类型
     * @return 邀请码详情实体
     */
    @FormUrlEncoded
    @POST("/invitedoutline.do")
    Observable<GorInviteResultEntity> getInviteDetail(
            @Field("invite_code") String invite_code,
            @Field("type") String type
    );

    /**
     * 获取微信用户信息
     * @param code 微信授权码
     * @param gor_clipborad 剪贴板内容
     * @return 微信用户信息
     */
    @FormUrlEncoded
    @POST("/Sdk/getWechatUserinfo.do")
    Observable<String> getWechatUserInfo(
            @Field("code") String code,
            @Field("gor_clipborad") String gor_clipborad
    );

    /**
     * facebook登录
     *
     * @param openid facebook登录后获得的唯一id
     * @param nickname 昵称
     * @return 登录结果
     */
    @FormUrlEncoded
    @POST("/sdk/facebookLogin")
    Observable<GorOtherLoginResponseEntity> facebookLogin(@Field("openid") String openid,
                                                 @Field("nickname") String nickname);

    /**
     * 检查用户代码
     *
     * @return 检查结果
     */
    @GET("/Userajax/checkusercode")
    Observable<String> checkUserCode();
    /**
     * 收集用户行为
     * @param data 用户行为数据
     * @param muid 用户标识
     * @param sign 签名
     * @return 收集结果
     */
    @FormUrlEncoded
    @POST("/collectUserAction")
    Observable<Object> collectUserAction(
            @Field("data") String data,
            @Field("muid") String muid,
            @Field("sign") String sign
    );
}
