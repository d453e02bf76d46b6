/*
 * Declares the injector for the four coupon screens, fed by CouponModule and by what
 * ApplicationComponent exposes; DaggerCouponComponent implements it.
 */
package wj.retroaction.app.activity.mine_module.coupon.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.mine_module.coupon.page.AddCouponActivity;
import wj.retroaction.app.activity.mine_module.coupon.page.CouponActivity;
import wj.retroaction.app.activity.mine_module.coupon.page.CouponDetailsActivity;
import wj.retroaction.app.activity.mine_module.coupon.page.ExpiredCouponActivity;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,//依赖项
        modules = CouponModule.class
)
public interface CouponComponent {
    /**
     * Each inject fills that screen's fields. The CouponModule given to the builder must hold the
     * view that this screen's presenter needs, or the view factory's null check throws.
     */
    void inject(CouponActivity couponActivity);

    void inject(ExpiredCouponActivity expiredCouponActivity);

    void inject(AddCouponActivity addCouponActivity);

    void inject(CouponDetailsActivity couponDetailsActivity);
}
