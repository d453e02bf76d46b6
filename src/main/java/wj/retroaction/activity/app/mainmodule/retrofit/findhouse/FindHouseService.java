/*
 * Wraps FindHouseApi so callers pass plain arguments and get back Observables already set to run
 * on the RxJava IO scheduler. The constructor builds two Retrofit clients over the same
 * OkHttpClient, one per base URL, and each method picks the proxy whose server hosts its endpoint.
 * Form-posted calls start from the common parameter map of RequestHelper and add their own fields
 * before sending, while GET calls pass their arguments straight through as query parameters.
 * Nothing is sent until the returned Observable is subscribed.
 */
package wj.retroaction.activity.app.mainmodule.retrofit.findhouse;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.Constants;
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

import retrofit2.GsonConverterFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
* @ClassName: FindHouseService
* @Description: 省心租房相关的网络请求接口
 */
public class FindHouseService {

	/**
	 * Supplies the common parameter map that every form-posted call extends.
	 */
	private RequestHelper mRequestHelper;

	/**
	 * Proxy bound to BASE_URL_FINDHOUSE; serves the listing, detail, hot-search and city-area
	 * GETs.
	 */
	private FindHouseApi mFindHouseApi;

	/**
	 * Proxy bound to NEW_BASE_URL; serves the favourite, feedback and statistics form POSTs.
	 */
	private FindHouseApi mFindHouseApi2;

	public FindHouseService(RequestHelper requestHelper, OkHttpClient okHttpClient) {
		// Both builders share the passed OkHttpClient, so its interceptors, timeouts and
		// connection pool apply to both servers alike; only the base URL differs.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(Constants.BASE_URL_FINDHOUSE)
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();
		mFindHouseApi = retrofit.create(FindHouseApi.class);

		Retrofit retrofit2 = new Retrofit.Builder()
				.baseUrl(Constants.NEW_BASE_URL)
				.client(okHttpClient)
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.build();
		mFindHouseApi2 = retrofit2.create(FindHouseApi.class);

		mRequestHelper = requestHelper;
	}

	/*房源列表*/
	public Observable<FindHouseBean> getHouseInfo(FindHouseRequestBean requestBean){
		// Turns the request bean's fields into a name-to-value map that is sent unchanged as query
		// parameters.
		Map<String,Object> objectMap = BeanToMapUtil.objectToMap(requestBean);
		Set<String> objectSet = objectMap.keySet();
		Iterator<String> iterator = objectSet.iterator();

		while (iterator.hasNext())
		{
			String key = iterator.next();
		}
		// subscribeOn moves the HTTP call onto the IO scheduler; callers still need observeOn to
		// handle the result on another thread.
		return mFindHouseApi.getHouseinfo(objectMap).subscribeOn(Schedulers.io());
	}

	/*获得热门搜索*/
	public Observable<HotSearchBean> getHotSearch(String city_codes){
		return mFindHouseApi.getHotSearch(city_codes).subscribeOn(Schedulers.io());
	}

	/**
	 * 公寓-整租
	 * @param mHouseID 房源ID
	 * @param mAmbitusRoomsCount 周边房源数量
	 * */
	public Observable<FindHouseDetailBean> getHouseDetailEntire(String mHouseID, String mAmbitusRoomsCount) {
		return mFindHouseApi.getHouseDetailEntire(mHouseID, mAmbitusRoomsCount).subscribeOn(Schedulers.io());
	}

	/**
	 * 公寓-合租
	 * @param mHouseID 房源ID
	 * @param mAmbitusRoomsCount 周边房源数量
	 * */
	public Observable<FindHouseObjectBean> getHouseDetailShare(String mHouseID, String mAmbitusRoomsCount) {
		return mFindHouseApi.getHouseDetailShare(mHouseID, mAmbitusRoomsCount).subscribeOn(Schedulers.io());
	}

	/**
	 * 获得指定城市所有区域、商圈数据
	 * @param cityCode 城市编码
	 * */
	public Observable<CityInfoBean> getCityInfo(String cityCode) {
		return mFindHouseApi.getCityinfo(cityCode).subscribeOn(Schedulers.io());
	}

	public Observable<SetHouseCollectBean> setCollect(String activityId,String houseDetail,int love,String projectType){
		// Fields added after this call replace any same-named entry the common map already holds,
		// since Map.put overwrites.
		Map<String,String> params = mRequestHelper.getHttpRequestMap();

		params.put("activityId", activityId);
		params.put("houseDetail",houseDetail);
		params.put("projectType",projectType);
		// The int is sent as its decimal text, so love = 1 becomes "1".
		params.put("love",love+"");
		return mFindHouseApi2.setCollect(params).subscribeOn(Schedulers.io());
	}

	public Observable<HouseIsCollectBean> getIsCollect(String activityId,String houseDetail,String projectType){
		Map<String,String> params = mRequestHelper.getHttpRequestMap();

		params.put("activityId", activityId);
		params.put("houseDetail",houseDetail);
		params.put("projectType",projectType);
		return mFindHouseApi2.getIsCollectHouse(params).subscribeOn(Schedulers.io());
	}
	/**
	 * Same pattern as setCollect: common parameters first, then the feedback fields, posted to the
	 * NEW_BASE_URL server.
	 */
	public Observable<FanKuiBean> sendInfo(String accountId,String content,String houseId,String rentType){
		Map<String,String> params = mRequestHelper.getHttpRequestMap();

		params.put("accountId",accountId);
		params.put("content",content);
		params.put("houseId",houseId);
		params.put("rentType",rentType);
		return mFindHouseApi2.sendInfo(params).subscribeOn(Schedulers.io());
	}

	public Observable<BaseBean> statisticsHouse(String houseId, String rentType) {
		Map<String, String> params = mRequestHelper.getHttpRequestMap();
		params.put("houseId", houseId);
		params.put("rentType", rentType);

		return mFindHouseApi2.statisticsHouse(params).subscribeOn(Schedulers.io());
	}
}
