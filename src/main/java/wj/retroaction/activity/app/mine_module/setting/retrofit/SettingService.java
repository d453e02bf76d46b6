/*
 * Builds the about-info request: getAboutInfo takes the base parameter map from RequestHelper,
 * adds projectType "2", and returns the Retrofit call subscribed on the io scheduler.
 */
package wj.retroaction.activity.app.mine_module.setting.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.mine_module.setting.bean.Response_HomeInfo;

public class SettingService {
    private RequestHelper mRequestHelper;
    private SettingApi mMineApi;

    public SettingService(RequestHelper requestHelper, Retrofit retrofit) {
        this.mRequestHelper = requestHelper;
        // Retrofit generates the API implementation once here and reuses it for every call.
        this.mMineApi = retrofit.create(SettingApi.class);
    }

    public Observable<Response_HomeInfo> getAboutInfo() {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("projectType", "2");
        return mMineApi.getAbout(map).subscribeOn(Schedulers.io());
    }
}
