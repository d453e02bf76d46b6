/*
 * Declares the activity-scoped Dagger component for the coupon screens. It takes network objects
 * and user storage from ApplicationComponent and takes views and the coupon service from
 * CouponModule, then injects four activities.
 */
package wj.retroaction.activity.app.mine_module.coupon.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.mine_module.coupon.page.AddCouponActivity;
import wj.retroaction.activity.app.mine_module.coupon.page.CouponActivity;
import wj.retroaction.activity.app.mine_module.coupon.page.CouponDetailsActivity;
import wj.retroaction.activity.app.mine_module.coupon.page.ExpiredCouponActivity;

/**
 * 优惠券注射器
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class }, modules = CouponModule.class)
public interface CouponComponent {

    // Each inject method fills the injected members of an activity that already exists.
    // CouponActivity and ExpiredCouponActivity are both served from the same presenter binding.
    void inject(CouponActivity couponActivity);

    void inject(ExpiredCouponActivity expiredCouponActivity);

    void inject(AddCouponActivity addCouponActivity);

    void inject(CouponDetailsActivity couponDetailsActivity);
}
