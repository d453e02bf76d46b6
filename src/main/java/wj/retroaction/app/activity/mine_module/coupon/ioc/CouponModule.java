/*
 * Supplies the coupon views and CouponService to the component. Each constructor stores only one
 * view and leaves the other two null, so one module instance can serve only the screens whose
 * presenter takes that view. The view factories reject the null results when a value is requested.
 */
package wj.retroaction.app.activity.mine_module.coupon.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.app.activity.mine_module.coupon.view.AddCouponView;
import wj.retroaction.app.activity.mine_module.coupon.view.CouponDetailsView;
import wj.retroaction.app.activity.mine_module.coupon.view.CouponListView;

@PerActivity
@dagger.Module
public class CouponModule {
    CouponListView mCouponListView;
    AddCouponView mAddCouponView;
    CouponDetailsView mCouponDetailsView;

    /**
     * Used for the list screens: CouponActivity and ExpiredCouponActivity both get their presenter
     * through this view.
     */
    public CouponModule(CouponListView couponListView) {
        mCouponListView = couponListView;
    }

    public CouponModule(AddCouponView mAddCouponView) {
        this.mAddCouponView = mAddCouponView;
    }

    public CouponModule(CouponDetailsView mCouponDetailsView) {
        this.mCouponDetailsView = mCouponDetailsView;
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
     * Builds a new CouponService on every call, from the RequestHelper and Retrofit that
     * ApplicationComponent supplies.
     */
    @Provides
    public CouponService provideCouponService(RequestHelper requestHelper, Retrofit retrofit) {
        return new CouponService(requestHelper, retrofit);
    }
}
