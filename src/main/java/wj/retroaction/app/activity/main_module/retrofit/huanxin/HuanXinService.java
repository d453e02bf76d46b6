/*
 * Wraps HuanXinApi so that callers get the account request already carrying RequestHelper's base
 * parameters and scheduled on the IO thread.
 */
package wj.retroaction.app.activity.main_module.retrofit.huanxin;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.main_module.bean.home.HuanXinGetCount_Response;

/**
 * Service
 */

public class HuanXinService {
    /**
     * 请求帮助类
     */
    private RequestHelper mRequestHelper;
    /**
     * Api
     */
    private HuanXinApi mHuanXinApi;

    public HuanXinService(RequestHelper requestHelper, Retrofit retrofit) {
        mRequestHelper = requestHelper;
        // getAccount calls through this Retrofit-built proxy.
        mHuanXinApi = retrofit.create(HuanXinApi.class);
    }


    public Observable<HuanXinGetCount_Response> getAccount() {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        // No fields are added, so the body holds only the map from getHttpRequestMap.
        return mHuanXinApi.getAccount(map).subscribeOn(Schedulers.io());
    }
}
