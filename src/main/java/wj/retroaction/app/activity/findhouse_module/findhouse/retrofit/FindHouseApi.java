/*
 * Declares the Retrofit endpoints of the find-house feature, each returning an RxJava Observable
 * of a Gson-mapped bean. Relative paths resolve against the base URL of whichever Retrofit creates
 * the interface. FindHouseService creates it twice with two base URLs: the webHouseController and
 * hotword methods are called through one instance and the api/common methods through the other.
 * Form POSTs send a caller-built map as the request body.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.businesslibrary.bean.findhouse.CityInfoBean;
import com.android.businesslibrary.bean.findhouse.FindHouseBean;
import com.android.businesslibrary.bean.findhouse.FindHouseDetailBean;
import com.android.businesslibrary.bean.findhouse.HotSearchBean;
import com.android.businesslibrary.bean.findhouse.HouseIsCollectBean;
import com.android.businesslibrary.bean.findhouse.MetroInfoBean;
import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

import wj.retroaction.app.activity.findhouse_module.findhouse.bean.CallBean;
import wj.retroaction.app.activity.findhouse_module.findhouse.bean.FankuiBean;
import wj.retroaction.app.activity.findhouse_module.findhouse.bean.HouseProjectBean;

public interface FindHouseApi {

    /**
     * Every entry of the map becomes a query parameter, so the caller controls the full filter
     * set.
     */
    @GET("webHouseController/solrListAll")
    Observable<FindHouseBean> getHouseinfo(@QueryMap Map<String, Object> mapList);

    /**
     * The path begins with its own segment, so the final URL depends on the base URL ending with a
     * slash.
     */
    @GET("app_api_operate/api/hotword_1")
    Observable<HotSearchBean> getHotSearch(@Query("city_codes") String city_codes);

    /**
     * The Java parameter appplatform is sent under the query name dataFrom; the names on the wire
     * are the annotation values.
     */
    @GET("webHouseController/solrDetailEntire")
    Observable<FindHouseDetailBean> getHouseDetailEntire(
            @Query("id") String Id,
            @Query("ambitusRoomsCount") String ambitusRoomsCount,
            @Query("dataFrom") String appplatform,
            @Query("uid") String uid
    );

    /**
     * Takes the same parameters as getHouseDetailEntire and differs only in the path.
     */
    @GET("webHouseController/solrDetailShare")
    Observable<FindHouseDetailBean> getHouseDetailShare(
            @Query("id") String Id,
            @Query("ambitusRoomsCount") String ambitusRoomsCount,
            @Query("dataFrom") String appplatform,
            @Query("uid") String uid
    );

    @GET("webHouseController/findTownAndCircleByCity")
    Observable<CityInfoBean> getCityinfo(
            @Query("cityCode") String cityCode
    );

    @GET("webHouseController/searchTrafficList")
    Observable<MetroInfoBean> getMetroinfo(
            @Query("trafficType") String trafficType,
            @Query("city_code") String city_code
    );

    @GET("webHouseController/getVirtualNum.action")
    Observable<CallBean> getPhoneInfoApi(
            @Query("apartmentId") String apartmentId,
            @Query("source") String source
    );

    /**
     * An absolute URL here overrides the creating Retrofit's base URL, so this call reaches the
     * same host through either instance.
     */
    @FormUrlEncoded
    @POST("https://houses.example/isz_thirdparty/openapi/axn/recycleVirtualNum.action")
    Observable<BaseBean> recoveryVirtualNumApi(
            @FieldMap Map<String, String> params
    );

    @GET("api/common/1901")
    Observable<HouseProjectBean> getHouseProjectApi(
            @Query("id") String Id
    );

    /**
     * With FormUrlEncoded, each FieldMap entry is sent as a form field in the POST body.
     */
    @FormUrlEncoded
    @POST("api/common/1017")
    Observable<HouseIsCollectBean> getIsCollectHouse(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("api/common/1013")
    Observable<SetHouseCollectBean> setCollect(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("api/common/1602")
    Observable<BaseBean> sendInfo(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("api/common/1609")
    Observable<FankuiBean> getFankuiLabelApi(
            @FieldMap Map<String, String> params
    );

    /**
     * Reports a house view by posting the map as a form body; the response is only a BaseBean.
     */
    @FormUrlEncoded
    @POST("api/common/0729")
    Observable<BaseBean> statisticsHouse(
            @FieldMap Map<String, String> params
    );

}
