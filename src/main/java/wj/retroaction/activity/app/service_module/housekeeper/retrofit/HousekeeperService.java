/*
 * Wraps HousekeeperApi for the presenter, adding the shared request parameters and moving the
 * network call onto the IO scheduler.
 */
package wj.retroaction.activity.app.service_module.housekeeper.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.service_module.housekeeper.bean.HousekeeperBean;

public class HousekeeperService {

    private RequestHelper requestHelper;
    private HousekeeperApi housekeeperApi;

    public HousekeeperService(RequestHelper requestHelper, Retrofit retrofit) {
        this.requestHelper = requestHelper;
        // The API proxy is made once here and reused by every request.
        housekeeperApi  = retrofit.create(HousekeeperApi.class);
    }

    /**
     * 管家列表
     */
    public Observable<HousekeeperBean> getHousekeeperListService(){
        // A new map is taken from RequestHelper on each call. subscribeOn only sets where the
        // request runs, so the caller still picks the thread it observes on.
        Map<String, String> map = requestHelper.getHttpRequestMap();
        return housekeeperApi.getHousekeeperListApi(map)
                .subscribeOn(Schedulers.io());
    }


}
