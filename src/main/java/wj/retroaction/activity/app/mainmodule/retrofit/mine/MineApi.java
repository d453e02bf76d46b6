/*
 * Retrofit declarations for the profile and account endpoints that MineService calls. Each method
 * is a form-encoded POST whose body is exactly the map passed in, so the field names must match
 * the ones listed in each method's comment. Responses arrive as RxJava Observables of BaseBean or
 * of a richer response bean.
 */
package wj.retroaction.activity.app.mainmodule.retrofit.mine;

import com.android.baselibrary.base.BaseBean;
import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.activity.app.mainmodule.bean.home.Response_HomeInfo;
import wj.retroaction.activity.app.mainmodule.bean.mine.AuthBean;
import wj.retroaction.activity.app.mainmodule.bean.mine.NovicePacksBean;
import wj.retroaction.activity.app.mainmodule.bean.mine.ServiceBaseBean;

/**
 * Paths are relative to the Retrofit base URL. Every endpoint except the novice coupon one sits
 * under api/common and is named by a four-digit code. setUserinfo takes any subset of its four
 * fields, and MineService uses that to send one field per call. zukeAuth and unlockZukeAuth share
 * idcardNum, phone and type, and only zukeAuth adds captcha.
 */
public interface MineApi {

    /**
     * oldPassword   旧密码
     * newPassword  新密码
     */
    @FormUrlEncoded
    @POST("api/common/0114")
    Observable<BaseBean> setPassword(@FieldMap Map<String, String> map);

    /**
     * 设置用户基本信息
     * 昵称：nickname
     * 头像：avatar
     * 性别：sex
     * 出生日期：birthYear
     */
    @FormUrlEncoded
    @POST("api/common/0302")
    Observable<BaseBean> setUserinfo(@FieldMap Map<String, String> map);

    /**
     * 实名认证
     * idcardNum  身份证号
     * phone  手机号
     * type  类型
     * captcha  验证码
     */
    @FormUrlEncoded
    @POST("api/common/0318")
    Observable<AuthBean> zukeAuth(@FieldMap Map<String, String> map);

    /**
     * 实名认证
     * idcardNum  身份证号
     * phone  手机号
     * type  类型
     */
    @FormUrlEncoded
    @POST("api/common/0806")
    Observable<AuthBean> unlockZukeAuth(@FieldMap Map<String, String> map);

    /**
     * 绑定手机号码
     * phone  新手机号
     * captcha  验证码
     */
    @FormUrlEncoded
    @POST("api/common/0112")
    Observable<BaseBean> bindPhone(@FieldMap Map<String, String> map);

    /**
     * 绑定第三方
     * openid  第三方账号的openid
     * thirdparty  第三方类型
     */
    @FormUrlEncoded
    @POST("api/common/0111")
    Observable<BaseBean> bindOther(@FieldMap Map<String, String> map);

    /**
     * 提交反馈
     * imgs  图片地址
     * content  反馈内容
     * channel  渠道
     */
    @FormUrlEncoded
    @POST("api/common/1202")
    Observable<BaseBean> submitSuggest(@FieldMap Map<String, String> map);


    /**
     * 系统配置
     * 发现配置
     */
    @FormUrlEncoded
    @POST("api/common/1016")
    Observable<Response_HomeInfo> getAbout(@FieldMap Map<String, String> map);

    /**
     * 设置收藏功能
     */
    @FormUrlEncoded
    @POST("api/common/1013")
    Observable<SetHouseCollectBean> setCollect(@FieldMap Map<String, String> map);

    /**
     * 获取租客认证信息
     */
    @FormUrlEncoded
    @POST("api/common/0324")
    Observable<ServiceBaseBean> getIsRenter(@FieldMap Map<String, String> map);

    /**
     * 获取新手优惠券
     */
    @FormUrlEncoded
    @POST("app_api_cheap/api/coupon_8")
    Observable<NovicePacksBean> getNovicePackApi(@FieldMap Map<String, String> map);

}
