/*
 * Wraps the HuanXin account endpoint so callers pass no arguments. It takes the common request map
 * from the request helper, posts it with nothing added and subscribes on the IO scheduler, leaving
 * the observing thread to the caller.
 */
package wj.retroaction.activity.app.mainmodule.retrofit.huanxin;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.mainmodule.bean.home.HuanXinGetCount_Response;

public class HuanXinService {
    private RequestHelper mRequestHelper;
    private HuanXinApi mHuanXinApi;

    public HuanXinService(RequestHelper mRequestHelper, Retrofit retrofit) {
        this.mRequestHelper = mRequestHelper;
        this.mHuanXinApi = retrofit.create(HuanXinApi.class);
    }

    public Observable<HuanXinGetCount_Response> getAccount() {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        return mHuanXinApi.getAccount(map).subscribeOn(Schedulers.io());
    }

}
