/*
 * Wraps AccountSecurityApi: each method takes a base parameter map from RequestHelper, adds its
 * own fields, and returns the Retrofit Observable set to subscribe on the RxJava io scheduler.
 * Nothing is sent until a caller subscribes, and no observeOn is applied here.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class AccountSecurityService {
    private RequestHelper mRequestHelper;
    private AccountSecurityApi mMineApi;

    public AccountSecurityService(RequestHelper mRequestHelper, Retrofit retrofit) {
        this.mRequestHelper = mRequestHelper;
        // The Retrofit implementation of the interface is created once here and reused for all
        // calls.
        mMineApi = retrofit.create(AccountSecurityApi.class);
    }

    /**
     * 绑定手机
     *
     * @param newphone
     * @param captcha
     */
    public Observable<BaseBean> bindPhone(final String newphone, String captcha) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // put replaces any same-named key already in the base map; for example, a base "phone"
        // entry would be overwritten by newphone.
        params.put("captcha", captcha);
        params.put("phone", newphone);
        // subscribeOn moves the subscription, and with it the HTTP call, onto the io scheduler.
        // Delivering results on another thread is left to the caller.
        return mMineApi.bindPhone(params).subscribeOn(Schedulers.io());
    }

    /**
     * 设置密码
     */
    public Observable<BaseBean> setPassword(String oldPassword, String newPassword) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("newPassword", newPassword);
        params.put("oldPassword", oldPassword);
        return mMineApi.setPassword(params).subscribeOn(Schedulers.io());
    }


    /**
     * 绑定第三方账号
     *
     * @param openid      第三方账号唯一性标识
     * @param thirdparty  第三方类型
     */
    public Observable<BaseBean> bindOther(String openid, String thirdparty) {

        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("openid", openid);
        params.put("thirdparty", thirdparty);
        return mMineApi.bindOther(params).subscribeOn(Schedulers.io());

    }

    /**
     * 取消绑定第三方账号
     *
     * @param thirdparty  第三方类型
     */
    public Observable<BaseBean> unbindOtherService(String thirdparty) {

        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("thirdparty", thirdparty);
        return mMineApi.unbindOtherApi(params).subscribeOn(Schedulers.io());

    }
}
