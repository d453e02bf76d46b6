/*
 * Builds the request fields for each home-page section and returns an Observable that runs the
 * call on the IO scheduler once subscribed. Each method starts from the RequestHelper common map,
 * adds a fixed code and sometimes the current city name from LocationManager, then calls HomeApi.
 * Unlike FindHouseService it takes a ready Retrofit instance, so the base URL and client are
 * chosen by its caller.
 */
package wj.retroaction.activity.app.mainmodule.retrofit.home;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.bean.HomeAdBean;
import com.android.businesslibrary.bean.Response_Banner;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.mainmodule.bean.home.Response_Ad;
import wj.retroaction.activity.app.mainmodule.bean.home.Response_HomeInfo;
import wj.retroaction.activity.app.mainmodule.bean.home.Response_Service;

/**
 * @ClassName: HomeService
 * @Description: 首页相关的请求接口
 */
public class HomeService {

	private RequestHelper mRequestHelper;

	private HomeApi mHomeApi;

	/**
	 * Creates the HomeApi proxy once per instance; every method reuses it.
	 */
	public HomeService(RequestHelper requestHelper, Retrofit retrofit) {
		this.mRequestHelper = requestHelper;
		mHomeApi = retrofit.create(HomeApi.class);
	}

	public Observable<Response_Banner> getBanner() {
		Map<String, String> params = mRequestHelper.getHttpRequestMap();
		params.put("recommendPosition", "003");
		// The city name is read when the request is built, so it carries whatever LocationManager
		// returns at that moment.
		params.put("cityName", LocationManager.getCityName());
		return mHomeApi.getBanner(params).subscribeOn(Schedulers.io());
	}

	public Observable<Response_Service> getServiceList() {
		Map<String, String> params = mRequestHelper.getHttpRequestMap();
		params.put("layoutPosition", "007");
		return mHomeApi.getServiceList(params).subscribeOn(Schedulers.io());
	}

	public Observable<Response_Service> getHouseList() {
		Map<String, String> params = mRequestHelper.getHttpRequestMap();
		params.put("layoutPosition", "008");
		return mHomeApi.getHouseList(params).subscribeOn(Schedulers.io());
	}

	/**
	 * Differs from getHouseList only in layoutPosition, sending 009 instead of 008 to the same
	 * endpoint.
	 */
	public Observable<Response_Service> getFindHouseIcon() {
		Map<String, String> params = mRequestHelper.getHttpRequestMap();
		params.put("layoutPosition", "009");
		return mHomeApi.getHouseList(params).subscribeOn(Schedulers.io());
	}

	/**
	 * Shares getHomeAd with getHomeInfo_product; the subcategoryId is the only field that
	 * separates the two requests.
	 */
	public Observable<HomeAdBean> getArticleList() {
		Map<String, String> params = mRequestHelper.getHttpRequestMap();
		params.put("cityName", LocationManager.getCityName2());
		params.put("subcategoryId", "INDEX_ARTICLE_RECOMMEND");
		return mHomeApi.getHomeAd(params).subscribeOn(Schedulers.io());
	}

	public Observable<Response_Ad> getAd() {
		Map<String, String> params = mRequestHelper.getHttpRequestMap();
		params.put("cityName", LocationManager.getCityName2());
		return mHomeApi.getAd(params).subscribeOn(Schedulers.io());
	}

	/**
	 * Unlike the other calls it sends no city name, only projectType.
	 */
	public Observable<Response_HomeInfo> getHomeInfo_people() {
		Map<String, String> params = mRequestHelper.getHttpRequestMap();
		params.put("projectType", "1");
		return mHomeApi.getHomeInfo(params).subscribeOn(Schedulers.io());
	}

	public Observable<HomeAdBean> getHomeInfo_product() {
		Map<String, String> params = mRequestHelper.getHttpRequestMap();
		params.put("cityName", LocationManager.getCityName2());
		params.put("subcategoryId", "INDEX_APARTMENT_PRODUCT");
		return mHomeApi.getHomeAd(params).subscribeOn(Schedulers.io());
	}
}
