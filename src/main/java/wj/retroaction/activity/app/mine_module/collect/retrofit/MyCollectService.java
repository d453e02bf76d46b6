/*
 * Wraps MyCollectApi so callers pass plain arguments instead of maps. Each method starts from
 * RequestHelper's common request map, adds its own fields, and returns the API Observable set to
 * subscribe on the io scheduler. Callers still choose the thread they observe results on.
 */
package wj.retroaction.activity.app.mine_module.collect.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.mine_module.collect.bean.ActionCollectObjectBean;
import wj.retroaction.activity.app.mine_module.collect.bean.HouseCollectObjectBean;

public class MyCollectService {
    private RequestHelper mRequestHelper;
    private MyCollectApi mMineApi;

    public MyCollectService(RequestHelper requestHelper, Retrofit retrofit) {
        mRequestHelper = requestHelper;
        // Retrofit builds the MyCollectApi implementation once here, and every later call reuses
        // it.
        mMineApi = retrofit.create(MyCollectApi.class);
    }

    public Observable<HouseCollectObjectBean> getHouseCollectList(int page, int size) {
        // The per-call fields go on top of the common map, and a key that is already there gets
        // replaced.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        // projectType "2" goes with the house reply type on the shared endpoint;
        // getActionCollectList sends "1" on the same path.
        params.put("projectType", "2");
        // subscribeOn(Schedulers.io()) runs the request off the subscribing thread.
        return mMineApi.getHouseCollect(params).subscribeOn(Schedulers.io());
    }

    public Observable<ActionCollectObjectBean> getActionCollectList(int page, int size) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        params.put("projectType", "1");
        return mMineApi.getActionCollect(params).subscribeOn(Schedulers.io());
    }

    /**
     * love is sent as its decimal text, so a love of 1 becomes "1". projectType is passed through
     * unchanged.
     */
    public Observable<SetHouseCollectBean> setCollect(String activityId, String houseDetail,int love, String projectType) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("activityId", activityId);
        params.put("houseDetail", houseDetail);
        params.put("projectType", projectType);
        params.put("love",""+love);
        return mMineApi.setCollect(params).subscribeOn(Schedulers.io());
    }
}
