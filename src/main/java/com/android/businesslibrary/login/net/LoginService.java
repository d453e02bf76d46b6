/*
 * Wraps LoginApi so callers pass plain arguments instead of building form maps. Each method takes
 * the common parameter map from RequestHelper, adds its own named fields and calls the matching
 * endpoint. It returns that Observable with subscription moved to the RxJava io scheduler, so the
 * network call leaves the caller's thread. No observer thread is chosen here; the subscriber
 * decides where to receive results. The only state is the two references set in the constructor.
 */
package com.android.businesslibrary.login.net;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.BeanToMapUtil;
import com.android.baselibrary.widget.bean.NovicePacksBean;
import com.android.businesslibrary.login.register.SupplementInfoBean;

import java.util.Iterator;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LoginService {

    private LoginApi mLoginApi;

    private RequestHelper mRequestHelper;

    public LoginService(RequestHelper requestHelper, Retrofit retrofit) {
        mRequestHelper = requestHelper;
        // The endpoint proxy is built once here and reused by every method below.
        mLoginApi = retrofit.create(LoginApi.class);
    }

    public Observable<LoginBean> loginWithCaptcha(String userName, String passWord) {
        // Common fields go in first, so a per-call key with the same name as a common one replaces
        // it.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("phone", userName);
        params.put("captcha", passWord);
        // subscribeOn(Schedulers.io()) moves the HTTP work off the subscribing thread. Because no
        // observeOn is applied, emissions arrive on an io thread unless the caller adds one.
        return mLoginApi.loginWithCaptcha(params).subscribeOn(Schedulers.io());
    }

    /**
     * Same form as loginWithCaptcha, except the secret goes under password instead of captcha, and
     * it targets a different endpoint.
     */
    public Observable<LoginBean> loginWithPasswrod(String userName, String passWord) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("phone", userName);
        params.put("password", passWord);
        return mLoginApi.loginWithPassword(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseBean> getVaildateCode(String phone) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("phone", phone);
        return mLoginApi.getVaildateCode(params).subscribeOn(Schedulers.io());
    }

    /**
     * Values are sent unchanged; RegisterPresenter strips spaces from the phone before calling
     * this.
     */
    public Observable<LoginBean> registerCount(String phone, String captcha, String password) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("phone", phone);
        params.put("captcha", captcha);
        params.put("password", password);
        return mLoginApi.registerCount(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseBean> resetPassword(String phone, String captcha, String password) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("phone", phone);
        params.put("captcha", captcha);
        params.put("password", password);
        return mLoginApi.resetPassword(params).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the four given values and no phone or password, and yields a LoginBean like the other
     * login calls.
     */
    public Observable<LoginBean> loginWithOther(String avatar, String nickname
            , String openid, String thirdparty) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("avatar", avatar);
        params.put("nickname", nickname);
        params.put("openid", openid);
        params.put("thirdparty", thirdparty);
        return mLoginApi.loginWithOther(params).subscribeOn(Schedulers.io());
    }

    /**
     * Unlike the other calls, this one also sends uid and token explicitly alongside the common
     * map.
     */
    public Observable<BaseBean> bindPhone(String newphone, String captcha, String uid, String token){
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("captcha", captcha);
        params.put("phone", newphone);
        params.put("uid", uid);
        params.put("token", token);
        return mLoginApi.bindPhone(params).subscribeOn(Schedulers.io());
    }

    /**
     * Combines a phone and captcha with the same four fields as loginWithOther, and yields a
     * LoginBean rather than a plain status.
     */
    public Observable<LoginBean> bindPhoneForOther(String phone, String captCha, String avatar
            , String nickname, String openid
            , String thirdparty) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("avatar", avatar);
        params.put("captcha", captCha);
        params.put("nickname", nickname);
        params.put("openid", openid);
        params.put("phone", phone);
        params.put("thirdparty", thirdparty);
        return mLoginApi.bindPhoneForOther(params).subscribeOn(Schedulers.io());
    }

    /**
     * Sends only avatar, to the endpoint declared as setUserinfo.
     */
    public Observable<BaseBean> setAvatar(String avatar) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("avatar", avatar);
        return mLoginApi.setUserinfo(params).subscribeOn(Schedulers.io());
    }

    /**
     * 提交注册信息
     * @param supplementInfoBean
     * @return
     */
    public Observable<BaseBean> submitUserInfoService(SupplementInfoBean supplementInfoBean){
        Map<String, String> requestParams = mRequestHelper.getHttpRequestMap();
        // The bean is flattened into an Object-valued map because submitUserInfoApi takes
        // Map<String, Object>.
        Map<String, Object> params = BeanToMapUtil.objectToMap(supplementInfoBean);
        // The copy runs after the bean conversion, so a common key overwrites a bean field of the
        // same name. The raw Iterator is why the String cast is needed.
        for (Iterator iter = requestParams.keySet().iterator(); iter.hasNext();) {
            String key = (String) iter.next();
            Object val = requestParams.get(key);
            params.put(key,val);
        }
        return mLoginApi.submitUserInfoApi(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取新手锦囊包信息
     * @return
     */
    public Observable<NovicePacksBean> getNovicePackService(){
        // No extra fields are added; the common map alone is posted.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mLoginApi.getNovicePackApi(params).subscribeOn(Schedulers.io());
    }


    /**
     * 账号申诉
     * @return
     */
    public Observable<BaseBean> accountAppealService(
            String app_account,
            String city_name,
            String content,
            String register_time,
            String user_phone,
            String old_mobile_brand
    ){
        // The six appeal values are added to the common map under their own parameter names.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("app_account",app_account);
        params.put("city_name",city_name);
        params.put("content",content);
        params.put("register_time",register_time);
        params.put("user_phone",user_phone);
        params.put("old_mobile_brand",old_mobile_brand);
        return mLoginApi.accountAppealApi(params).subscribeOn(Schedulers.io());
    }
}
