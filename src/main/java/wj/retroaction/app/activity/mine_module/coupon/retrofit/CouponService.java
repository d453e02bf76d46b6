/*
 * Wraps the coupon endpoints for callers that pass plain arguments. Each method takes the common
 * parameter map from RequestHelper, adds its own fields and returns the request subscribed on
 * RxJava's io scheduler. The network call therefore runs off the subscribing thread, and the
 * caller still picks the thread it observes on.
 */
package wj.retroaction.app.activity.mine_module.coupon.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.mine_module.coupon.bean.CouPonInfoBean;
import wj.retroaction.app.activity.mine_module.coupon.bean.CouponDetailsBean;

public class CouponService {


    private RequestHelper mRequestHelper;
    private CouponApi mCouponApi;

    public CouponService(RequestHelper requestHelper, Retrofit retrofit) {
        this.mRequestHelper = requestHelper;
        // Retrofit builds the API proxy once, and every method below reuses it.
        mCouponApi = retrofit.create(CouponApi.class);
    }

    /**
     * 优惠券列表
     *
     * @param pageNumber 当前页
     * @return
     */
    public Observable<CouPonInfoBean> getCouponList(int type, int pageNumber) {

        Map<String, String> map = mRequestHelper.getHttpRequestMap();

        map.put("pageNumber", String.valueOf(pageNumber));
        // The page size is fixed at 15, so callers choose only the page number and the coupon
        // type.
        map.put("pageSize", String.valueOf(15));
        map.put("type", String.valueOf(type));

        // Nothing is sent until the Observable is subscribed, and the request then runs on an io
        // thread.
        return mCouponApi.getCouponList(map).subscribeOn(Schedulers.io());
    }


    /**
     * 点击立即领取 领取优惠券
     *
     * @return
     */
    public Observable<BaseBean> getCoupon(String redeem_code) {

        Map<String, String> map = mRequestHelper.getHttpRequestMap();

        // The code is sent as given, with no trimming or checks here.
        map.put("redeem_code", redeem_code);

        return mCouponApi.setCoupon(map).subscribeOn(Schedulers.io());
    }


    /**
     * 优惠券详情UI
     *
     * @return
     */
    public Observable<CouponDetailsBean> getCouponDetailsService(String coupon_id) {

        Map<String, String> map = mRequestHelper.getHttpRequestMap();

        map.put("coupon_id", coupon_id);


        // Same pattern as the other methods: the common map, plus coupon_id, is sent on the io
        // scheduler.
        return mCouponApi.getCouponDetailsApi(map).subscribeOn(Schedulers.io());
    }


}
