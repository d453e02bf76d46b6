/*
 * Wraps CouponApi for callers. Each method takes the shared request map from RequestHelper, adds
 * its own fields, calls the matching endpoint and subscribes on the io scheduler, so the request
 * runs off the calling thread. No observeOn is applied, so subscribers choose the thread that
 * receives results.
 */
package wj.retroaction.activity.app.mine_module.coupon.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.mine_module.coupon.bean.CouPonInfoBean;
import wj.retroaction.activity.app.mine_module.coupon.bean.CouponDetailsBean;

public class CouponService {
    private RequestHelper mRequestHelper;
    private CouponApi mCouponApi;

    public CouponService(RequestHelper requestHelper, Retrofit retrofit) {
        mRequestHelper = requestHelper;
        // Retrofit builds the CouponApi implementation once here, and every method reuses it.
        mCouponApi = retrofit.create(CouponApi.class);
    }

    /*获取优惠券列表*/
    public Observable<CouPonInfoBean> getCouponList(int type, int pageNumber) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("pageNumber", String.valueOf(pageNumber));
        // Page size is fixed at 15; for example, type 2 and page 3 send pageNumber=3, pageSize=15
        // and type=2 alongside the common fields.
        map.put("pageSize", String.valueOf(15));
        map.put("type", String.valueOf(type));
        return mCouponApi.getCouponList(map)
                .subscribeOn(Schedulers.io());
    }
 /*兑换优惠券*/
    public Observable<BaseBean> getCoupon(String redeemCode) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("redeem_code", redeemCode);
        return mCouponApi.setCoupon(map)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 优惠券详情
     */
    public Observable<CouponDetailsBean> getCouponDetailsService(String couponId) {

        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("coupon_id", couponId);
        return mCouponApi.getCouponDetailsApi(map)
                .subscribeOn(Schedulers.io());

    }
}
