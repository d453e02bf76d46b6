package wj.retroaction.app.activity.main_module.retrofit.home;

import com.android.businesslibrary.bean.Response_Banner;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.main_module.bean.home.HomeObjectBean;
import wj.retroaction.app.activity.main_module.bean.home.Response_Ad;

/**
 * Api
 */
public interface HomeApi {
    /**
     * 获取首页数据
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app_api_operate/api/home_1")
    Observable<HomeObjectBean> getHomeDataApi(@FieldMap Map<String, String> map);

    /**
     * 获取首页banner
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0201")
    Observable<com.android.businesslibrary.bean.Response_Banner> getBanner(@FieldMap Map<String, String> map);

    /**
     * 获取APP icon and Banner
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app_api_operate/api/banner_1")
    Observable<com.android.businesslibrary.bean.Response_Banner> getIconAndBannerApi(@FieldMap Map<String, String> map);

    /**
     * 获取广告栏
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0115")
    Observable<Response_Ad> getAd(@FieldMap Map<String, String> map);
}
