/*
 * Wraps the Retrofit-built SettingApi and adds the shared request parameters from RequestHelper to
 * each call. It returns an Observable that does its network work on the io scheduler once
 * subscribed.
 */
package wj.retroaction.app.activity.mine_module.setting.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.mine_module.setting.bean.Response_HomeInfo;

public class SettingService {
    private RequestHelper mRequestHelper;
    private SettingApi mMineApi;

    public SettingService(RequestHelper requestHelper, Retrofit retrofit) {
        this.mRequestHelper = requestHelper;
        this.mMineApi=retrofit.create(SettingApi.class);
    }

    /**
     * 获取关于App信息
     */
    public Observable<Response_HomeInfo> getAboutInfo() {
        Map<String,String> params = mRequestHelper.getHttpRequestMap();
        // projectType is put after the helper's map is built, so it overrides any value the helper
        // set under that key.
        params.put("projectType", "2");
        return mMineApi.getAbout(params).subscribeOn(Schedulers.io());
    }
}
