/*
 * Builds HuanXinApi from a Retrofit passed in by the caller, so the base URL, client and
 * converters all come from outside. getAccount posts the RequestHelper's request map unchanged and
 * runs on the io scheduler, and nothing is sent until someone subscribes.
 */
package wj.retroaction.activity.app.findhouse_module.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.businesslibrary.bean.HuanXinGetCount_Response;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

public class HuanXinService {

    private HuanXinApi mHuanXinApi;

    private RequestHelper mRequestHelper;

    public HuanXinService(RequestHelper mRequestHelper, Retrofit mRetrofit) {

        mHuanXinApi = mRetrofit.create(HuanXinApi.class);

        this.mRequestHelper = mRequestHelper;
    }

    /**
     *  获取环信账号接口 0323
     */
    public Observable<HuanXinGetCount_Response> getAccount() {

        Map<String, String> mMap = mRequestHelper.getHttpRequestMap();

        return mHuanXinApi.getAccount(mMap)
                .subscribeOn(Schedulers.io());
    }

}
