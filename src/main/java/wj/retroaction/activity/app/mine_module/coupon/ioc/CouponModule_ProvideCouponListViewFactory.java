/*
 * Dagger factory that supplies the CouponListView held by a CouponModule, reading it through
 * provideCouponListView each time get is called.
 */
package wj.retroaction.activity.app.mine_module.coupon.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.mine_module.coupon.view.CouponListView;

public final class CouponModule_ProvideCouponListViewFactory implements Factory<CouponListView> {

  private final CouponModule module;

  public CouponModule_ProvideCouponListViewFactory(CouponModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CouponListView get() {
    // A module built around AddCouponView or CouponDetailsView leaves this null, so the call
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCouponListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponListView> create(CouponModule module) {
    return new CouponModule_ProvideCouponListViewFactory(module);
  }
}
