/*
 * Dagger factory that supplies the CouponDetailsView held by a CouponModule, reading it through
 * provideCouponDetailsView on each get call.
 */
package wj.retroaction.activity.app.mine_module.coupon.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.mine_module.coupon.view.CouponDetailsView;

public final class CouponModule_ProvideCouponDetailsViewFactory implements Factory<CouponDetailsView> {

  private final CouponModule module;

  public CouponModule_ProvideCouponDetailsViewFactory(CouponModule module) {
    // The assert is checked only when the runtime has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CouponDetailsView get() {
    // If the module was constructed with another view, the field is null and this call throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCouponDetailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponDetailsView> create(CouponModule module) {
    return new CouponModule_ProvideCouponDetailsViewFactory(module);
  }
}
