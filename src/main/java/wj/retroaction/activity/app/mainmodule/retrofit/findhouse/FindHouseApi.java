/*
 * Declares the Retrofit endpoints for house listings and details, hot searches, city districts,
 * favourites, feedback and view statistics; each returns an RxJava Observable that sends its
 * request only when subscribed. FindHouseService creates two proxies of this interface on
 * different base URLs, using the first for the GET calls and the second for the form-posted ones.
 * The two detail paths start with a slash, so Retrofit resolves them from the host root, dropping
 * any path in the base URL.
 */
package wj.retroaction.activity.app.mainmodule.retrofit.findhouse;

import com.android.baselibrary.base.BaseBean;
import com.android.businesslibrary.bean.findhouse.CityInfoBean;
import com.android.businesslibrary.bean.findhouse.FanKuiBean;
import com.android.businesslibrary.bean.findhouse.FindHouseBean;
import com.android.businesslibrary.bean.findhouse.FindHouseDetailBean;
import com.android.businesslibrary.bean.findhouse.FindHouseObjectBean;
import com.android.businesslibrary.bean.findhouse.HotSearchBean;
import com.android.businesslibrary.bean.findhouse.HouseIsCollectBean;
import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FindHouseApi {

	/**
	 * Each map entry becomes one query parameter, so the keys must match the server's field names.
	 */
	@GET("apartment/solrListAll")
	Observable<FindHouseBean> getHouseinfo(@QueryMap Map<String, Object> info);

	/**
	 * Form-encoded POST: the map entries travel in the request body, not in the URL.
	 */
	@FormUrlEncoded
	@POST("api/common/0729")
	Observable<BaseBean> statisticsHouse(@FieldMap Map<String, String> info);

	/**
	 * 公寓-整租
	 */
	@GET("/api/apartment/solrDetailEntire")
	Observable<FindHouseDetailBean> getHouseDetailEntire(@Query("id") String mHouseID, @Query("ambitusRoomsCount") String mAmbitusRoomsCount);

 	/**
	 * 公寓-合租
	 */
	@GET("/api/room/solrDetailShare")
	Observable<FindHouseObjectBean> getHouseDetailShare(@Query("id") String mHouseID, @Query("ambitusRoomsCount") String mAmbitusRoomsCount);

	/**
	 * 查询房源是否已收藏
	 */
	@FormUrlEncoded
	@POST("api/common/1017")
	Observable<HouseIsCollectBean> getIsCollectHouse(@FieldMap Map<String,String> info);

	/**
	 * 收藏房源
	 */
	@FormUrlEncoded
	@POST("api/common/1013")
	Observable<SetHouseCollectBean> setCollect(@FieldMap Map<String, String> info);

	/**
	 * 获得热门搜索
	 */
	@GET("app_api_operate/api/hotword_1")
	Observable<HotSearchBean> getHotSearch(@Query("city_codes") String city_codes);

	/**
	 * 获得指定城市所有区域、商圈数据
	 */
	@GET("map/findTownAndCircleByCity")
	Observable<CityInfoBean> getCityinfo(@Query("cityCode") String cityCode);

	@FormUrlEncoded
	@POST("api/common/1020")
	Observable<FanKuiBean> sendInfo(@FieldMap Map<String, String> info);
}
