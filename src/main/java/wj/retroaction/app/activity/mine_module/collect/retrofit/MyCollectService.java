/*
 * Turns collection requests into form maps and Retrofit calls. Each method starts from the shared
 * base request map from RequestHelper, adds its own fields, and subscribes the Observable on the
 * IO scheduler. Which thread observes the results is left to the caller, MyHouseCollectPresenter.
 */
package wj.retroaction.app.activity.mine_module.collect.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.mine_module.collect.bean.ActionCollectObjectBean;
import wj.retroaction.app.activity.mine_module.collect.bean.HouseCollectObjectBean;

/**
 * 我的收藏服务类
 */
public class MyCollectService {
    private RequestHelper mRequestHelper;
    private MyCollectApi mMineApi;

    /**
     * The API proxy is built once here from the given Retrofit instance and reused by every call.
     */
    public MyCollectService(RequestHelper mRequestHelper, Retrofit mRetrofit) {
        this.mRequestHelper = mRequestHelper;
        mMineApi = mRetrofit.create(MyCollectApi.class);
    }

    /**
     * 获取房源收藏列表
     */
    public Observable<HouseCollectObjectBean> getHouseCollectList(int pageNum, int perPageCount) {
        // Ints are sent as decimal strings: page 2 and size 10 become "2" and "10".
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("page", String.valueOf(pageNum));
        map.put("size", String.valueOf(perPageCount));
        map.put("projectType", "2");//projectType 是否是活动 1为活动;2为房源
        // The request runs on an IO scheduler thread once the Observable is subscribed.
        return mMineApi.getHouseCollect(map).subscribeOn(Schedulers.io());
    }

    /**
     * 获取活动收藏列表
     */
    public Observable<ActionCollectObjectBean> getActionCollectList(int pageNum, int perPageCount) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("page", String.valueOf(pageNum));
        map.put("size", String.valueOf(perPageCount));
        // "1" selects activities on the same endpoint that the house list queries with "2".
        map.put("projectType", "1");
        return mMineApi.getActionCollect(map).subscribeOn(Schedulers.io());
    }


    /**
     * @param activityId    活动Id
     * @param houseDetail   房源Id
     * @param love          是否收藏
     * @param projectType   是否是活动 1为活动；2为房源
     */
    public Observable<SetHouseCollectBean> setCollect(String activityId, String houseDetail, int love, String projectType) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("activityId", activityId);
        map.put("houseDetail", houseDetail);
        map.put("projectType", projectType);
        // love is sent as decimal text, so 1 becomes "1".
        map.put("love", love + "");
        return mMineApi.setCollect(map).subscribeOn(Schedulers.io());
    }

}
