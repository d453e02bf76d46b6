/*
 * Supplies the AddCouponView by asking the CouponModule again on each get call.
 */
package wj.retroaction.app.activity.mine_module.coupon.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.coupon.view.AddCouponView;

public final class CouponModule_ProvideAddCouponViewFactory implements Factory<AddCouponView> {
    private final CouponModule module;

    public CouponModule_ProvideAddCouponViewFactory(CouponModule module) {
        // This assert runs only when assertions are enabled; otherwise a null module fails later,
        // in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public AddCouponView get() {
        return Preconditions.checkNotNull(
                module.provideAddCouponView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddCouponView> create(CouponModule module) {
        return new CouponModule_ProvideAddCouponViewFactory(module);
    }
}
