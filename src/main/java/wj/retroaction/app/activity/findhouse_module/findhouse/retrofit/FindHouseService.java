/*
 * Wraps FindHouseApi for callers, filling in request fields and moving each network call onto the
 * RxJava IO scheduler. The constructor builds two Retrofit clients that share one OkHttpClient but
 * have different base URLs, and the methods choose between them by endpoint family. Form requests
 * start from RequestHelper's common parameter map and add their own fields. The uid for house
 * queries comes either from the logged-in user or from a value stored under "sp_getui".
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.retrofit;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.UrlConstants;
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

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.findhouse_module.findhouse.bean.CallBean;
import wj.retroaction.app.activity.findhouse_module.findhouse.bean.FankuiBean;
import wj.retroaction.app.activity.findhouse_module.findhouse.bean.HouseProjectBean;

public class FindHouseService {
    /**
     * Bound to BASE_URL_FINDHOUSE; used for listing, detail, city, metro and virtual-number calls.
     */
    private FindHouseApi mFindHouseApi;
    /**
     * Bound to NEW_BASE_URL; used for the api/common endpoints.
     */
    private FindHouseApi mFindHouseApi2;
    /**
     * Supplies the base map of common parameters that every form request starts from.
     */
    private RequestHelper mRequestHelper;
    /**
     * Read only by getHouseInfo, to decide where the uid comes from.
     */
    private UserStorage mUserStorage;

    public FindHouseService(RequestHelper mRequestHelper, OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlConstants.BASE_URL_FINDHOUSE)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mFindHouseApi = retrofit.create(FindHouseApi.class);

        // Same converter and call adapter as above, so both clients parse JSON with Gson and
        // return Observables.
        Retrofit retrofit21 = new Retrofit.Builder()
                .baseUrl(UrlConstants.NEW_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mFindHouseApi2 = retrofit21.create(FindHouseApi.class);

        this.mRequestHelper = mRequestHelper;
        mUserStorage = new UserStorage();
    }

    public Observable<FindHouseBean> getHouseInfo(FindHouseRequestBean findHouseRequestBean) {
        // The request bean's fields become query parameters, and the entries added below go on top
        // of them.
        Map<String, Object> map = BeanToMapUtil.objectToMap(findHouseRequestBean);
        map.put("dataFrom","APP");
        // A logged-in user sends their own uid; otherwise the "sp_getui" value is sent, and an
        // empty string when nothing is stored.
        if (mUserStorage.isLogin()){
            map.put("uid",mUserStorage.getUid());
        }else {
            map.put("uid", SPUtils.get("sp_getui", ""));
        }
        // subscribeOn only moves the request onto the IO scheduler; which thread observes the
        // result is left to the caller.
        return mFindHouseApi.getHouseinfo(map).subscribeOn(Schedulers.io());
    }

    public Observable<HotSearchBean> getHotSearch(String cityCode) {
        return mFindHouseApi.getHotSearch(cityCode)
                .subscribeOn(Schedulers.io());
    }

    public Observable<FindHouseDetailBean> getHouseDetailEntire(String houseID,String ambitusRoomsCount) {
        // The detail calls always send the "sp_getui" value as uid, even when a user is logged in,
        // unlike getHouseInfo.
        return mFindHouseApi.getHouseDetailEntire(houseID,ambitusRoomsCount,"APP", (String) SPUtils.get("sp_getui", ""))
                .subscribeOn(Schedulers.io());
    }

    public Observable<FindHouseDetailBean> getHouseDetailShare(String houseID,String ambitusRoomsCount) {
        return mFindHouseApi.getHouseDetailShare(houseID,ambitusRoomsCount,"APP", (String) SPUtils.get("sp_getui", ""))
                .subscribeOn(Schedulers.io());
    }

    public Observable<CityInfoBean> getCityInfo(String city) {
        return mFindHouseApi.getCityinfo(city)
                .subscribeOn(Schedulers.io());
    }

    public Observable<MetroInfoBean> getMetroInfo(String city_code) {
        // The traffic type is fixed to "METRO", so this only ever asks for metro lines of the
        // given city.
        return mFindHouseApi.getMetroinfo("METRO", city_code)
                .subscribeOn(Schedulers.io());
    }

    public Observable<CallBean> getPhoneInfoService(String apartmentId,String souce) {
        return mFindHouseApi.getPhoneInfoApi(apartmentId, souce).subscribeOn(Schedulers.io());
    }

    public Observable<BaseBean> recoveryVirtualNumService(String apartmentId,String source,String virtualNum) {
        // The common parameters go first and the three call-specific fields are added after them,
        // so a key present in both takes the value set here.
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("apartmentId", apartmentId);
        map.put("source", source);
        map.put("virtualNum", virtualNum);
        return mFindHouseApi.recoveryVirtualNumApi(map)
                .subscribeOn(Schedulers.io());
    }

    public Observable<HouseProjectBean> getHouseProjectDataService(String id) {
        // Goes through the second client, so the request is resolved against NEW_BASE_URL.
        return mFindHouseApi2.getHouseProjectApi(id).subscribeOn(Schedulers.io());
    }

    public Observable<HouseIsCollectBean> getIsCollect(String activityId,String houseDetail,String projectType) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("activityId", activityId);
        map.put("houseDetail", houseDetail);
        map.put("projectType", projectType);
        return mFindHouseApi2.getIsCollectHouse(map).subscribeOn(Schedulers.io());
    }

    public Observable<SetHouseCollectBean> setCollect(String activityId,String houseDetail,int love,String projectType) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("activityId", activityId);
        map.put("houseDetail", houseDetail);
        map.put("projectType", projectType);
        // The int is sent as its decimal string, for example love = 1 becomes "1".
        map.put("love",love+"");
        return mFindHouseApi2.setCollect(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseBean> sendInfo(String apartment_id,String app_account,String city_name,String content,String label_first_category,String user_name,String user_phone) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("apartment_id", apartment_id);
        map.put("app_account", app_account);
        map.put("city_name", city_name);
        map.put("content", content);
        map.put("label_first_category", label_first_category);
        map.put("user_name", user_name);
        map.put("user_phone", user_phone);
        return mFindHouseApi2.sendInfo(map).subscribeOn(Schedulers.io());
    }

    public Observable<FankuiBean> getFankuiLabelService() {
        // No fields are added; the request carries only the common parameters.
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        return mFindHouseApi2.getFankuiLabelApi(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseBean> statisticsHouse(String houseId,String rentType) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("houseId", houseId);
        map.put("rentType", rentType);
        return mFindHouseApi2.statisticsHouse(map)
                .subscribeOn(Schedulers.io());
    }
}
