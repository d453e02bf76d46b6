package wj.retroaction.activity.app.findhouse_module.retrofit;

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

import wj.retroaction.activity.app.findhouse_module.bean.FankuiBean;

/**
 * 请求的所有的 API
 */
public interface FindHouseApi {

    /**
     * 搜索出的房源信息接口
     *
     * @param params 查询参数
     */
    @GET("webHouseController/solrListAll")
    Observable<FindHouseBean> getHouseinfo(@QueryMap Map<String, Object> params);


    /**
     * 获取城市列表数据
     *
     * @param cityCode 城市名字
     */
    @GET("webHouseController/findTownAndCircleByCity")
    Observable<CityInfoBean> getCityinfo(@Query("cityCode") String cityCode);

    /**
     * 获取地铁列表
     *
     * @param trafficType 轨迹类型
     * @param city_code   城市名字
     */
    @GET("webHouseController/searchTrafficList")
    Observable<MetroInfoBean> getMetroinfo(@Query("trafficType") String trafficType,
                                           @Query("city_code") String city_code);


    /**
     * 热词搜索
     *
     * @param cityCode 城市名字
     */
    @GET("app_api_operate/api/hotword_1")
    Observable<HotSearchBean> getHotSearch(@Query("city_codes") String cityCode);


    /**
     * 获取房源详情信息接口
     */
    @GET("webHouseController/solrDetailEntire")
    Observable<FindHouseDetailBean> getHouseDetailEntire(@Query("id") String houseID,
                                                         @Query("ambitusRoomsCount") String ambitusRoomsCount,
                                                         @Query("dataFrom") String dataFrom,
                                                         @Query("uid") String uid);

    /**
     * 获取房源详情信息接口
     */
    @GET("webHouseController/solrDetailShare")
    Observable<FindHouseDetailBean> getHouseDetailShare(@Query("id") String houseID,
                                                        @Query("ambitusRoomsCount") String ambitusRoomsCount,
                                                        @Query("dataFrom") String dataFrom,
                                                        @Query("uid") String uid);


    /**
     * 获取房源是否收藏的接口
     */
    @FormUrlEncoded
    @POST("api/common/1017")
    Observable<HouseIsCollectBean> getIsCollectHouse(@FieldMap Map<String, String> params);


    /**
     * 收藏房源接口
     */
    @FormUrlEncoded
    @POST("api/common/1013")
    Observable<SetHouseCollectBean> setCollect(@FieldMap Map<String, String> params);


    /**
     * 提交房源信息接口
     */
    @FormUrlEncoded
    @POST("api/common/1602")
    Observable<BaseBean> sendInfo(@FieldMap Map<String, String> params);

    /**
     * 获取意见反馈标签
     */
    @FormUrlEncoded
    @POST("api/common/1609")
    Observable<FankuiBean> getFankuiLabelApi(@FieldMap Map<String, String> params);


    /**
     * 房源浏览量统计   0729
     */
    @FormUrlEncoded
    @POST("api/common/0729")
    Observable<BaseBean> statisticsHouse(@FieldMap Map<String, String> params);

}
