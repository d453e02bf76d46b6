/*
 * Wraps the FindHouseApi calls as Rx Observables that run on the io scheduler, filling in fixed
 * and per-user request parameters before each call. Two Retrofit clients share one OkHttpClient:
 * mFindHouseApi talks to BASE_URL_FINDHOUSE for the search, detail, city, metro and hot-word GETs,
 * and mFindHouseApi2 talks to NEW_BASE_URL for the form-posted collect, feedback and statistics
 * calls, whose bodies start from the RequestHelper's request map. Nothing is sent until a caller
 * subscribes, and the caller picks its own observeOn scheduler.
 */
package wj.retroaction.activity.app.findhouse_module.retrofit;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.Constants;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.util.BeanToMapUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.businesslibrary.bean.findhouse.CityInfoBean;
import com.android.businesslibrary.bean.findhouse.FindHouseBean;
import com.android.businesslibrary.bean.findhouse.FindHouseDetailBean;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;
import com.android.businesslibrary.bean.findhouse.HotSearchBean;
import com.android.businesslibrary.bean.findhouse.HouseIsCollectBean;
import com.android.businesslibrary.bean.findhouse.MetroInfoBean;
import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.GsonConverterFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.findhouse_module.bean.FankuiBean;

/**
 * 请求的所有的 service 封装 api
 */
public class FindHouseService {

    /**
     * Proxy bound to BASE_URL_FINDHOUSE and used only by the GET wrappers; calling a POST method
     * on it would send that request to the search host instead.
     */
    private FindHouseApi mFindHouseApi;
    /**
     * Same interface bound to NEW_BASE_URL and used only by the form-POST wrappers.
     */
    private FindHouseApi mFindHouseApi2;
    /**
     * Read only in getHouseInfo, to choose which uid is sent.
     */
    private UserStorage mUserStorage;
    private RequestHelper mRequestHelper;


    /**
     * Both Retrofit instances use Gson conversion and the RxJava call adapter, and any
     * interceptors on the shared client apply to both hosts.
     */
    public FindHouseService(RequestHelper requestHelper, OkHttpClient client) {

        Retrofit mRetrofit = new Retrofit.
                Builder()
                .baseUrl(Constants.BASE_URL_FINDHOUSE)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mFindHouseApi = mRetrofit.create(FindHouseApi.class);

        Retrofit mRetrofit2 = new Retrofit.Builder()
                .baseUrl(Constants.NEW_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mFindHouseApi2 = mRetrofit2.create(FindHouseApi.class);

        this.mRequestHelper = requestHelper;
        this.mUserStorage = new UserStorage();
    }


    /**
     * 获取搜索出的房源信息接口
     */
    public Observable<FindHouseBean> getHouseInfo(FindHouseRequestBean mFindHouseRequestBean) {

        //将bean 转换为 map对象
        Map<String, Object> params = BeanToMapUtil.objectToMap(mFindHouseRequestBean);
        // Put after the bean is mapped, so "APP" replaces any dataFrom value the bean carried.
        params.put("dataFrom", "APP");

        // uid is the logged-in user's id, or else the value saved under "sp_getui"; if the user is
        // logged out and nothing is saved, uid is sent as "".
        if (mUserStorage.isLogin()) {
            params.put("uid", mUserStorage.getUid());
        } else {
            params.put("uid", SPUtils.get("sp_getui", ""));
        }

        // subscribeOn(Schedulers.io()) runs the request off the subscribing thread, and results
        // also arrive on an io thread unless the caller adds observeOn.
        return mFindHouseApi
                .getHouseinfo(params)
                .subscribeOn(Schedulers.io());
    }


    /**
     * 获取热词搜索的接口
     */
    public Observable<HotSearchBean> getHotSearch(String cityCode) {

        return mFindHouseApi
                .getHotSearch(cityCode)
                .subscribeOn(Schedulers.io());

    }


    /**
     * 获取整租房源详情接口
     */
    public Observable<FindHouseDetailBean> getHouseDetailEntire(String houseID, String ambitusRoomsCount) {

        // Unlike getHouseInfo, the detail calls take uid from "sp_getui" whatever the login state.
        // The cast is needed because SPUtils.get returns Object, and the "" default types the
        // stored value as a String.
        return mFindHouseApi
                .getHouseDetailEntire(houseID, ambitusRoomsCount, "APP", (String) SPUtils.get("sp_getui", ""))
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取合租房源详情接口
     */
    public Observable<FindHouseDetailBean> getHouseDetailShare(String houseID, String ambitusRoomsCount) {

        return mFindHouseApi
                .getHouseDetailShare(houseID, ambitusRoomsCount, "APP", (String) SPUtils.get("sp_getui", ""))
                .subscribeOn(Schedulers.io());
    }


    /**
     * 获取城市数据
     */
    public Observable<CityInfoBean> getCityInfo(String cityCode) {

        return mFindHouseApi
                .getCityinfo(cityCode)
                .subscribeOn(Schedulers.io());

    }


    /**
     * 根据城市获取地铁信息接口
     */
    public Observable<MetroInfoBean> getMetroInfo(String cityCode) {

        // trafficType is fixed to "METRO", so this wrapper never asks for other kinds of traffic,
        // and cityCode is sent under the key city_code.
        return mFindHouseApi
                .getMetroinfo("METRO", cityCode)
                .subscribeOn(Schedulers.io());

    }


    /**
     * 查询房源是否收藏接口
     */
    public Observable<HouseIsCollectBean> getIsCollect(String activityId, String houseDetail, String projectType) {

        // Starts from the RequestHelper's map, so the three fields below are added to its entries
        // and replace any entry with the same key.
        Map<String, String> mMap = mRequestHelper.getHttpRequestMap();
        mMap.put("activityId", activityId);
        mMap.put("houseDetail", houseDetail);
        mMap.put("projectType", projectType);
        return mFindHouseApi2.getIsCollectHouse(mMap)
                .subscribeOn(Schedulers.io());
    }


    /**
     * 收藏房源接口
     */
    public Observable<SetHouseCollectBean> setCollect(String activityId, String houseDetail, int love, String projectType) {

        Map<String, String> mMap = mRequestHelper.getHttpRequestMap();
        mMap.put("activityId", activityId);
        mMap.put("houseDetail", houseDetail);
        mMap.put("projectType", projectType);
        // Form fields must be Strings, so love is turned into its decimal text: 1 becomes "1".
        mMap.put("love", love + "");
        return mFindHouseApi2.setCollect(mMap).subscribeOn(Schedulers.io());
    }

    /**
     * 提交房源信息接口
     */
    public Observable<BaseBean> sendInfo(String apartment_id, String app_account, String city_name, String content, String label_first_category, String user_name, String user_phone) {

        Map<String, String> mMap = mRequestHelper.getHttpRequestMap();
        mMap.put("apartment_id", apartment_id);
        mMap.put("app_account", app_account);
        mMap.put("city_name", city_name);
        mMap.put("content", content);
        mMap.put("label_first_category", label_first_category);
        mMap.put("user_name", user_name);
        mMap.put("user_phone", user_phone);

        return mFindHouseApi2.sendInfo(mMap)
                .subscribeOn(Schedulers.io());

    }


    /**
     * 获取意见反馈标签 1609
     */
    public Observable<FankuiBean> getFankuiLabelService() {
        // Sends only what the RequestHelper's map holds, with no extra fields.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();

        return mFindHouseApi2
                .getFankuiLabelApi(params)
                .subscribeOn(Schedulers.io());
    }


    /**
     * 房源浏览量统计   0729
     */
    public Observable<BaseBean> statisticsHouse(String houseId, String rentType) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();

        // houseId and rentType go into the same map, so they replace helper entries with those
        // keys.
        params.put("houseId", houseId);
        params.put("rentType", rentType);

        return mFindHouseApi2.statisticsHouse(params).subscribeOn(Schedulers.io());

    }

}
