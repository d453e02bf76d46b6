/*
 * Declares the Retrofit endpoints for the coupon list, for claiming a coupon and for coupon
 * details. Each endpoint posts a form-encoded field map and returns an RxJava Observable of the
 * parsed response body.
 */
package wj.retroaction.app.activity.mine_module.coupon.retrofit;

import com.android.baselibrary.base.BaseBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.mine_module.coupon.bean.CouPonInfoBean;
import wj.retroaction.app.activity.mine_module.coupon.bean.CouponDetailsBean;

/**
 * The list path has no leading slash, so Retrofit resolves it against the base URL's path. The two
 * paths that start with a slash resolve from the host root.
 */
public interface CouponApi {

    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @POST("app_api_cheap/api/coupon_1")
    Observable<CouPonInfoBean> getCouponList(@FieldMap Map<String, String> map);

    /**
     * 点击立即领取 领取优惠券
     */
    @FormUrlEncoded
    @POST("/app_api_cheap/api/coupon_3")
    Observable<BaseBean> setCoupon(@FieldMap Map<String, String> map);


    /**
     * 优惠券详情
     */
    @FormUrlEncoded
    @POST("/app_api_cheap/api/coupon_9")
    Observable<CouponDetailsBean> getCouponDetailsApi(@FieldMap Map<String, String> map);

}
