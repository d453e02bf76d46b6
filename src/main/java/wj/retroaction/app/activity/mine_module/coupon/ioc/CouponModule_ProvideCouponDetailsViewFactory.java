/*
 * Supplies the CouponDetailsView by asking the CouponModule again on each get call.
 */
package wj.retroaction.app.activity.mine_module.coupon.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.coupon.view.CouponDetailsView;

public final class CouponModule_ProvideCouponDetailsViewFactory implements Factory<CouponDetailsView> {
    private final CouponModule module;

    public CouponModule_ProvideCouponDetailsViewFactory(CouponModule module) {
        // This assert runs only when assertions are enabled; otherwise a null module surfaces
        // later, in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public CouponDetailsView get() {
        return Preconditions.checkNotNull(
                module.provideCouponDetailsView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponDetailsView> create(CouponModule module) {
        return new CouponModule_ProvideCouponDetailsViewFactory(module);
    }
}
