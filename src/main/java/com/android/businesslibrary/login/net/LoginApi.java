/*
 * Declares the Retrofit endpoints for login, registration, verification codes, phone binding,
 * profile updates, the new-user pack and account appeals. Every method is a form-encoded POST that
 * takes its fields from one map, so Retrofit sends each key/value pair as a form field. Each
 * method returns an RxJava 1 Observable of the parsed response bean. Paths are relative and
 * resolve against the Retrofit base URL.
 */
package com.android.businesslibrary.login.net;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.widget.bean.NovicePacksBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit builds an implementation of this interface at runtime, as the LoginService constructor
 * shows. No request is sent until the returned Observable is subscribed. Calls that yield a
 * session decode into LoginBean, and plain status replies decode into BaseBean. Only
 * submitUserInfoApi takes Map<String, Object> values, which Retrofit turns into strings for the
 * form.
 */
public interface LoginApi {

    /**
     * 登录
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0103")
    Observable<LoginBean> loginWithCaptcha(@FieldMap Map<String, String> options);

    /**
     * 密码登录
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0108")
    Observable<LoginBean> loginWithPassword(@FieldMap Map<String, String> options);

    /**
     * 获取验证码
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0102")
    Observable<BaseBean> getVaildateCode(@FieldMap Map<String, String> options);

    /**
     * 注册
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0107")
    Observable<LoginBean> registerCount(@FieldMap Map<String, String> options);


    /**
     * 重置密码
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0109")
    Observable<BaseBean> resetPassword(@FieldMap Map<String, String> options);

    /**
     * 其他登录方式登录
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0110")
    Observable<LoginBean> loginWithOther(@FieldMap Map<String, String> options);

    /**
     * 绑定手机号码
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0112")
    Observable<BaseBean> bindPhone(@FieldMap Map<String, String> options);

    /**
     * 第三方、未绑定手机号码时绑定手机号码
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0117")
    Observable<LoginBean> bindPhoneForOther(@FieldMap Map<String, String> options);


    /**
     * 个人中心头像接口
     *
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0302")
    Observable<BaseBean>  setUserinfo(@FieldMap Map<String, String> options);


    /**
     * 提交用户基础信息接口
     */
    @FormUrlEncoded
    @POST("api/common/0305")
    Observable<BaseBean> submitUserInfoApi(@FieldMap Map<String, Object> options);


    /**
     * 新手锦囊
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("app_api_cheap/api/coupon_8")
    Observable<NovicePacksBean> getNovicePackApi(@FieldMap Map<String, String> options);


    /**
     * 账户申诉
     * @param options
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/1610")
    Observable<BaseBean> accountAppealApi(@FieldMap Map<String, String> options);
}
