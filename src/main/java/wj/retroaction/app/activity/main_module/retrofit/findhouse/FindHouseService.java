/*
 * Wraps FindHouseApi for callers that want ready-to-subscribe Observables of housing data. The
 * constructor builds two Retrofit instances over one shared OkHttpClient, both with Gson
 * conversion and the RxJava adapter but with different base URLs. The GET lookups go through the
 * first proxy and the form POSTs through the second. POST methods start from the map RequestHelper
 * supplies and add their own fields, and every method applies subscribeOn(Schedulers.io()) so the
 * request runs on the I/O scheduler once subscribed.
 */
package wj.retroaction.app.activity.main_module.retrofit.findhouse;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.UrlConstants;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.util.BeanToMapUtil;
import com.android.businesslibrary.bean.findhouse.CityInfoBean;
import com.android.businesslibrary.bean.findhouse.FanKuiBean;
import com.android.businesslibrary.bean.findhouse.FindHouseBean;
import com.android.businesslibrary.bean.findhouse.FindHouseDetailBean;
import com.android.businesslibrary.bean.findhouse.FindHouseObjectBean;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;
import com.android.businesslibrary.bean.findhouse.HotSearchBean;
import com.android.businesslibrary.bean.findhouse.HouseIsCollectBean;
import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class FindHouseService {

    /**
     * Bound to BASE_URL_FINDHOUSE; the query-style GET methods use it.
     */
    private FindHouseApi mFindHouseApi;
    /**
     * Source of the base parameter map that each POST method extends.
     */
    private RequestHelper mRequestHelper;
    /**
     * Bound to NEW_BASE_URL; the collect, feedback and statistics POSTs use it.
     */
    private FindHouseApi mFindHouseApi2;

    /**
     * 构造函数
     * @param requestHelper
     */
    public FindHouseService(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        // Both builders share one client, so both proxies use the same OkHttp settings and
        // connection pool.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlConstants.BASE_URL_FINDHOUSE)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        mFindHouseApi = retrofit.create(FindHouseApi.class);

        Retrofit retrofit2 = new Retrofit.Builder()
                .baseUrl(UrlConstants.NEW_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        mFindHouseApi2 = retrofit2.create(FindHouseApi.class);

        mRequestHelper = requestHelper;
    }

    /**
     * 获取全部房屋信息
     * @param findHouseRequestBean
     * @return
     */
    public Observable<FindHouseBean> getHouseInfo(FindHouseRequestBean findHouseRequestBean) {

        // Turns the request bean into a name-to-value map that the API sends as query parameters;
        // no request is made until the returned Observable is subscribed.
        Map<String, Object> map = BeanToMapUtil.objectToMap(findHouseRequestBean);
        Set<String> stringSet = map.keySet();
        Iterator<String> iterator = stringSet.iterator();
        String temp = null;
        while (iterator.hasNext()){
            temp = iterator.next();
        }
        return mFindHouseApi.getHouseinfo(map).subscribeOn(Schedulers.io());
    }



    /**
     * 获取热搜数据
     */
    public Observable<HotSearchBean> getHotSearch(String cityCode){
        // Retrofit's Observable is cold, and subscribeOn only decides which thread runs the
        // request, so callers still choose the thread that observes the results.
        return mFindHouseApi.getHotSearch(cityCode).subscribeOn(Schedulers.io());
    }

    /**
     * 获取房屋详情的整租数据
     */
    public Observable<FindHouseDetailBean> getHouseDetailEntire(String houseID, String ambitusRoomsCount){
        // Entire and shared details use different endpoints and result types; both pass
        // ambitusRoomsCount through unchanged.
        return mFindHouseApi.getHouseDetailEntire(houseID, ambitusRoomsCount).subscribeOn(Schedulers.io());
    }

    /**
     * 获取房屋详情的合租数据
     */
    public Observable<FindHouseObjectBean> getHouseDetailShare(String houseID, String ambitusRoomsCount){
        return mFindHouseApi.getHouseDetailShare(houseID, ambitusRoomsCount).subscribeOn(Schedulers.io());
    }

    public Observable<CityInfoBean> getCityInfo(String cityCode) {

        return mFindHouseApi.getCityinfo(cityCode).subscribeOn(Schedulers.io());
    }


    /**
     * 查询房屋是否收藏
     * @param activityId
     * @param houseDetail
     * @param projectType
     * @return
     */
    public Observable<HouseIsCollectBean> getIsCollect(String activityId ,String houseDetail, String projectType){

        // Adds three fields on top of the helper's map; a key that is already present is
        // overwritten by these values.
        Map<String ,String> params = mRequestHelper.getHttpRequestMap();
        params.put("activityId",activityId);
        params.put("houseDetail",houseDetail);
        params.put("projectType",projectType);

        return mFindHouseApi2.getIsCollectHouse(params).subscribeOn(Schedulers.io());
    }

    /**
     * 收藏房屋
     * @param activityId
     * @param houseDetail
     * @param love
     * @param projectType
     * @return
     */
    public Observable<SetHouseCollectBean> setCollect(String activityId , String houseDetail, int love , String projectType){

        Map<String ,String> params = mRequestHelper.getHttpRequestMap();
        params.put("activityId", activityId);
        params.put("houseDetail", houseDetail);
        params.put("projectType", projectType);
        // The int is sent as its decimal text, so 1 becomes "1".
        params.put("love", love + "");

        return mFindHouseApi2.setCollect(params).subscribeOn(Schedulers.io());
    }

    /**
     * 发送反馈信息
     * @param accountId
     * @param content
     * @param houseId
     * @param rentType
     * @return
     */
    public Observable<FanKuiBean> sendInfo(String accountId , String content , String houseId , String rentType){

        
        // Feedback fields go into the same form body as the helper's base parameters.
        Map<String ,String> params = mRequestHelper.getHttpRequestMap();
        params.put("accountId", accountId);
        params.put("content", content);
        params.put("houseId" ,houseId);
        params.put("rentType", rentType);

        return mFindHouseApi2.sendInfo(params).subscribeOn(Schedulers.io());

    }

    /**
     * 房屋信息统计
     * @param houseId
     * @param rentType
     * @return
     */
    public Observable<BaseBean> statisticsHouse(String houseId , String rentType){

        // The response is read only as a BaseBean, so no house-specific fields are parsed from it.
        Map<String ,String > params = mRequestHelper.getHttpRequestMap();
        params.put("houseId" , houseId);
        params.put("rentType",rentType);

        return mFindHouseApi2.statisticsHouse(params).subscribeOn(Schedulers.io());
    }



}
