/*
 * Supplies the CouponListView by asking the CouponModule again on each get call.
 */
package wj.retroaction.app.activity.mine_module.coupon.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.coupon.view.CouponListView;

public final class CouponModule_ProvideCouponListViewFactory implements Factory<CouponListView> {
    private final CouponModule module;

    public CouponModule_ProvideCouponListViewFactory(CouponModule module) {
        // This assert runs only when assertions are enabled; otherwise a null module fails later,
        // in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public CouponListView get() {
        return Preconditions.checkNotNull(
                module.provideCouponListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponListView> create(CouponModule module) {
        return new CouponModule_ProvideCouponListViewFactory(module);
    }
}
