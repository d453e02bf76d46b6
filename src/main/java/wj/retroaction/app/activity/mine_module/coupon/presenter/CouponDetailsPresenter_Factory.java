/*
 * Supplies CouponDetailsPresenter to Dagger. It keeps a members injector and providers for the
 * view and the service. get builds a new presenter from the provider values and passes it through
 * the injector before returning it, and create only wraps the constructor.
 */
package wj.retroaction.app.activity.mine_module.coupon.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.app.activity.mine_module.coupon.view.CouponDetailsView;

public final class CouponDetailsPresenter_Factory implements Factory<CouponDetailsPresenter> {
  private final MembersInjector<CouponDetailsPresenter> couponDetailsPresenterMembersInjector;
  private final Provider<CouponDetailsView> mCouponDetailsViewProvider;
  private final Provider<CouponService> mCouponServiceProvider;

  public CouponDetailsPresenter_Factory(
      MembersInjector<CouponDetailsPresenter> couponDetailsPresenterMembersInjector,
      Provider<CouponDetailsView> mCouponDetailsViewProvider,
      Provider<CouponService> mCouponServiceProvider) {
    // Each assert guards a dependency only when assertions are enabled at runtime. A null that
    // slips past surfaces as a NullPointerException the first time get runs.
    assert couponDetailsPresenterMembersInjector != null;
    this.couponDetailsPresenterMembersInjector = couponDetailsPresenterMembersInjector;
    assert mCouponDetailsViewProvider != null;
    this.mCouponDetailsViewProvider = mCouponDetailsViewProvider;
    assert mCouponServiceProvider != null;
    this.mCouponServiceProvider = mCouponServiceProvider;
  }

  @Override
  public CouponDetailsPresenter get() {
    // No instance is kept, so two get calls give two presenters built from whatever the providers
    // return.
    return MembersInjectors.injectMembers(
        couponDetailsPresenterMembersInjector,
        new CouponDetailsPresenter(mCouponDetailsViewProvider.get(), mCouponServiceProvider.get()));
  }

  public static Factory<CouponDetailsPresenter> create(
      MembersInjector<CouponDetailsPresenter> couponDetailsPresenterMembersInjector,
      Provider<CouponDetailsView> mCouponDetailsViewProvider,
      Provider<CouponService> mCouponServiceProvider) {
    return new CouponDetailsPresenter_Factory(
        couponDetailsPresenterMembersInjector, mCouponDetailsViewProvider, mCouponServiceProvider);
  }
}
