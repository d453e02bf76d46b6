/*
 * Dagger factory that supplies the AddCouponView held by a CouponModule, reading it through
 * provideAddCouponView each time get is called.
 */
package wj.retroaction.activity.app.mine_module.coupon.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.mine_module.coupon.view.AddCouponView;

public final class CouponModule_ProvideAddCouponViewFactory implements Factory<AddCouponView> {

  private final CouponModule module;

  public CouponModule_ProvideAddCouponViewFactory(CouponModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddCouponView get() {
    // Throws NullPointerException when the module was built around a different view, since that
    // leaves this field null.
    return Preconditions.checkNotNull(
        module.provideAddCouponView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddCouponView> create(CouponModule module) {
    return new CouponModule_ProvideAddCouponViewFactory(module);
  }
}
