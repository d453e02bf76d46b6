/*
 * Fetches an account through HuanXinApi. The API is created from the Retrofit passed in, so its
 * base URL comes from the caller. getAccount posts RequestHelper's common parameter map with no
 * added fields and subscribes on the IO scheduler, leaving the observing thread to the caller.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.businesslibrary.bean.HuanXinGetCount_Response;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class HuanXinService {
    private HuanXinApi mHuanXinApi;
    private RequestHelper mRequestHelper;

    public HuanXinService(RequestHelper requestHelper, Retrofit retrofit) {
        mRequestHelper = requestHelper;
        mHuanXinApi = retrofit.create(HuanXinApi.class);
    }

    public Observable<HuanXinGetCount_Response> getAccount() {
        Map<String,String> map = mRequestHelper.getHttpRequestMap();
        return mHuanXinApi.getAccount(map)
                .subscribeOn(Schedulers.io());
    }
}
