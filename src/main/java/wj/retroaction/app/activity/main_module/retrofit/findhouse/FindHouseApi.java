package wj.retroaction.app.activity.main_module.retrofit.findhouse;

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

/**
 * Declares the housing endpoints as Retrofit methods that return RxJava Observables of Gson-parsed
 * beans. GET methods carry their inputs as query parameters, while the form-encoded POST methods
 * send a string map as the request body. The interface holds no base URL, so each path resolves
 * against whichever Retrofit instance created the proxy.
 */
public interface FindHouseApi {

    @GET("map/findTownAndCircleByCity")
    Observable<CityInfoBean> getCityinfo(@Query("cityCode") String cityCode);

    /**
     * Each map key becomes a query parameter name, paired with the text of its value.
     */
    @GET("apartment/solrListAll")
    Observable<FindHouseBean> getHouseinfo(@QueryMap Map<String, Object> params);

    @GET("app_api_operate/api/hotword_1")
    Observable<HotSearchBean> getHotSearch(@Query("city_codes") String cityCodes);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL; the relative paths above keep that segment.
     */
    @GET("/api/apartment/solrDetailEntire")
    Observable<FindHouseDetailBean> getHouseDetailEntire(@Query("id") String houseID, @Query("ambitusRoomsCount") String ambitusRoomsCount);

    @GET("/api/room/solrDetailShare")
    Observable<FindHouseObjectBean> getHouseDetailShare(@Query("id") String houseID, @Query("ambitusRoomsCount") String ambitusRoomsCount);

    /**
     * Retrofit rejects a null key or value in a FieldMap with an IllegalArgumentException when the
     * request is built.
     */
    @FormUrlEncoded
    @POST("api/common/0729")
    Observable<BaseBean> statisticsHouse(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/1017")
    Observable<HouseIsCollectBean> getIsCollectHouse(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/1013")
    Observable<SetHouseCollectBean> setCollect(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/1020")
    Observable<FanKuiBean> sendInfo(@FieldMap Map<String, String> map);
}
