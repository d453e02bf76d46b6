/*
 * Builds form-encoded requests for the home screen. Each method takes RequestHelper's base
 * parameter map, adds fields for its endpoint such as the city name, and returns the HomeApi
 * Observable set to subscribe on the RxJava IO scheduler. Nothing is sent until a caller
 * subscribes.
 */
package wj.retroaction.app.activity.main_module.retrofit.home;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.bean.Response_Banner;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.main_module.bean.home.HomeObjectBean;
import wj.retroaction.app.activity.main_module.bean.home.Response_Ad;

/**
 * Service
 */
public class HomeService {
    /**
     * 请求帮助类
     */
    private RequestHelper mRequestHelper;
    /**
     * Api
     */
    private HomeApi mHomeApi;

    /**
     * 构造函数
     *
     * @param mRequestHelper 请求帮助类
     * @param retrofit       retrofit
     */
    public HomeService(RequestHelper mRequestHelper, Retrofit retrofit) {
        this.mRequestHelper = mRequestHelper;
        // Retrofit generates the HomeApi proxy from the interface annotations here, and every
        // method below calls through it.
        this.mHomeApi = retrofit.create(HomeApi.class);
    }

    /**
     * 获取首页banner
     *
     * @return http返回数据
     */
    public Observable<com.android.businesslibrary.bean.Response_Banner> getBanner() {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("recommendPosition", "003");
        // The recommendPosition value is fixed. Only getBanner takes the city from getCityName;
        // the other methods use getCityName2.
        map.put("cityName", LocationManager.getCityName());
        // subscribeOn moves the request onto the IO scheduler, and results arrive on that thread
        // unless the caller adds observeOn.
        return mHomeApi.getBanner(map).subscribeOn(Schedulers.io());
    }

    /**
     * 获取广告栏
     *
     * @return http返回数据
     */
    public Observable<Response_Ad> getAd() {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("cityName", LocationManager.getCityName2());
        return mHomeApi.getAd(map).subscribeOn(Schedulers.io());
    }

    /**
     * 获取APP icon and Banner
     *
     * @return
     */
    public Observable<com.android.businesslibrary.bean.Response_Banner> getIconAndBannerService(String subcategory_id) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("categoryId", "APP");
        map.put("cityName", LocationManager.getCityName2());
        // A null subcategory_id leaves a null value in the field map, which Retrofit rejects when
        // it builds the request.
        map.put("subcategoryId", subcategory_id);
        return mHomeApi.getIconAndBannerApi(map).subscribeOn(Schedulers.io());
    }

    /**
     * 获取首页数据
     *
     * @return
     */
    public Observable<HomeObjectBean> getHomeData() {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("cityName", LocationManager.getCityName2());
        return mHomeApi.getHomeDataApi(map).subscribeOn(Schedulers.io());
    }
}
