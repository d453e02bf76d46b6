/*
 * Wraps AccountSecurityApi. Each method starts from RequestHelper's base parameter map, adds its
 * own two fields and calls the matching endpoint. The network work is subscribed on the RxJava IO
 * scheduler, and the thread that observes results is left to the caller.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class AccountSecurityService {

    private AccountSecurityApi mMineApi;
    private RequestHelper mRequestHelper;

    public AccountSecurityService(RequestHelper requestHelper, Retrofit retrofit) {
        mRequestHelper = requestHelper;
        // Retrofit builds the interface implementation at runtime from its annotations.
        mMineApi = retrofit.create(AccountSecurityApi.class);
    }

    /**
     * @return 更换绑定手机
     */
    public Observable<BaseBean> bindPhone(String newphone, String captcha) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // These keys are put after the base map is fetched, so they replace any same-named entries
        // the helper supplied.
        params.put("captcha", captcha);
        params.put("phone", newphone);
        // The request runs only when something subscribes, and then it runs on an IO thread.
        return mMineApi.bindPhone(params).subscribeOn(Schedulers.io());
    }

    /**
     * @return 重置密码
     */
    public Observable<BaseBean> setPassword(String oldPassword, String newPassword) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("newPassword", newPassword);
        params.put("oldPassword", oldPassword);
        return mMineApi.setPassword(params).subscribeOn(Schedulers.io());
    }

    /**
     * @return 绑定第三方接口
     */
    public Observable<BaseBean> bindOther(String openid,String thirdparty) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("openid", openid);
        params.put("thirdparty", thirdparty);
        return mMineApi.bindOther(params).subscribeOn(Schedulers.io());
    }
    
    
}
