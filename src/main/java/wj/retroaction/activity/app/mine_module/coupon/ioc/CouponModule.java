/*
 * Dagger module that hands the coupon screens their view and a coupon service. A module instance
 * is built around one view, and the component's factories read that view through the provide
 * methods. The service is assembled from the request helper and Retrofit supplied by the
 * application component.
 */
package wj.retroaction.activity.app.mine_module.coupon.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.activity.app.mine_module.coupon.view.AddCouponView;
import wj.retroaction.activity.app.mine_module.coupon.view.CouponDetailsView;
import wj.retroaction.activity.app.mine_module.coupon.view.CouponListView;

/**
 * 优惠券模块
 */
@PerActivity
@dagger.Module
public class CouponModule {

    CouponListView mCouponListView;

    AddCouponView mAddCouponView;

    CouponDetailsView mCouponDetailsView;

    /**
     * Each constructor sets only its own view field, so the other two provide methods return null,
     * and their factories throw NullPointerException if asked.
     */
    public CouponModule(CouponListView couponListView) {
        mCouponListView = couponListView;
    }

    public CouponModule(AddCouponView addCouponView) {
        mAddCouponView = addCouponView;
    }

    public CouponModule(CouponDetailsView couponDetailsView) {
        mCouponDetailsView = couponDetailsView;
    }

    @Provides
    public CouponListView provideCouponListView() {
        return mCouponListView;
    }

    @Provides
    public AddCouponView provideAddCouponView() {
        return mAddCouponView;
    }

    @Provides
    public CouponDetailsView provideCouponDetailsView() {
        return mCouponDetailsView;
    }

    /**
     * Builds a new CouponService on every call. The method carries no scope, so nothing caches the
     * result.
     */
    @Provides
    public CouponService provideCouponService(RequestHelper requestHelper , Retrofit retrofit) {
        return new CouponService(requestHelper , retrofit);
    }
}
