/*
 * Declares Retrofit calls, each returning an unstarted Call<String> whose body is the raw response
 * text. GET methods put their arguments in the query string, and the @FormUrlEncoded POST methods
 * put them in a form body.
 */
package com.android.baselibrary.thirdpart;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Requests answered as raw text (callers parse it). Each path is relative to the base URL its
 * caller gives RetrofitManager: UrlConstants.BASE_URL (start-page ad), BASE_URL + "/app_api_operate/api/"
 * (hot words), BASE_URL_FINDHOUSE (house search), NEW_BASE_URL (push, share).
 */
public interface MallRequest {

    /** Banners of one place (subcategoryId, e.g. START_PAGE) in a city (cityName). */
    @FormUrlEncoded
    @POST("app_api_operate/api/banner_1")
    Call<String> getAd(@FieldMap Map<String, String> params);

    @GET("hotword_1")
    Call<String> getHotSearch(@Query("city_codes") String cityCodes, @Query("source") String source,
                              @Query("kind") String kind, @Query("version") String version);

    @GET("searchByKeyword")
    Call<String> getSearchResult(@Query("keyWord") String keyWord, @Query("cityCode") String cityCode,
                                 @Query("number") String number, @Query("rentalType") String rentalType,
                                 @Query("apartmentType") String apartmentType);

    @GET("webHouseController/nearbyHouseList")
    Call<String> getHouselist(@QueryMap Map<String, Object> params);

    @GET("webHouseController/nearbyCircleList")
    Call<String> getCirclelist(@QueryMap Map<String, Object> params);

    @GET("webHouseController/nearbyAreaList")
    Call<String> getArealist(@QueryMap Map<String, Object> params);

    @GET("webHouseController/solrListAll")
    Call<String> getNearByFloorlist(@QueryMap Map<String, Object> params);

    @GET("webHouseController/trafficHouseList")
    Call<String> getTrafficList(@QueryMap Map<String, Object> params);

    /** Weibo's user profile (base https://api.weibo.com/2/users/). */
    @GET("show.json")
    Call<String> getWeiBoUserMesg(@Query("access_token") String accessToken, @Query("uid") String uid);

    @FormUrlEncoded
    @POST("api/push/register_getui")
    Call<String> registerGeTui(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/push/getui_receipt")
    Call<String> getuiReceipt(@FieldMap Map<String, Object> params);

    /**
     * The three share calls differ only in path. Because the path has no leading "/", it is
     * appended to the base URL's path; a leading "/" would resolve against the host root instead.
     */
    @FormUrlEncoded
    @POST("api/share/house")
    Call<String> shareHouse(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/share/article")
    Call<String> shareArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/share/activity")
    Call<String> shareActivity(@FieldMap Map<String, Object> params);
}
