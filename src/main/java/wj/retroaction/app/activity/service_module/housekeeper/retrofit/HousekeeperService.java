/*
 * Wraps HousekeeperApi for callers such as the presenter. The Retrofit proxy is created once in
 * the constructor. Each list request builds its form parameters from RequestHelper and returns an
 * Observable subscribed on the io scheduler.
 */
package wj.retroaction.app.activity.service_module.housekeeper.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.service_module.housekeeper.bean.HousekeeperBean;

/**
 *
 * 管家的相关接口
 */
public class HousekeeperService {

    private RequestHelper requestHelper;
    private HousekeeperApi housekeeperApi;

    public HousekeeperService(RequestHelper requestHelper, Retrofit retrofitJson) {
        this.requestHelper = requestHelper;
        housekeeperApi = retrofitJson.create(HousekeeperApi.class);
    }

    /**
     * 管家列表
     *
     */
    public Observable<HousekeeperBean> getHousekeeperListService() {
        Map<String, String> params = requestHelper.getHttpRequestMap();
        // subscribeOn(io) moves the HTTP call off the calling thread; no observeOn is applied
        // here, so the thread that receives results is left to the subscriber.
        return housekeeperApi.getHousekeeperListApi(params).subscribeOn(Schedulers.io());
    }


}
