/*
 * Creates CouponDetailsPresenter objects for Dagger. get() asks the view provider and then the
 * service provider for a value, builds a new presenter from them, and runs the members injector
 * over it before handing it back. create only wraps the constructor and returns the result typed
 * as a Factory.
 */
package wj.retroaction.activity.app.mine_module.coupon.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.activity.app.mine_module.coupon.view.CouponDetailsView;

public final class CouponDetailsPresenter_Factory implements Factory<CouponDetailsPresenter> {
  private final MembersInjector<CouponDetailsPresenter> couponDetailsPresenterMembersInjector;

  private final Provider<CouponDetailsView> mCouponDetailsViewProvider;

  private final Provider<CouponService> mCouponServiceProvider;

  public CouponDetailsPresenter_Factory(
      MembersInjector<CouponDetailsPresenter> couponDetailsPresenterMembersInjector,
      Provider<CouponDetailsView> mCouponDetailsViewProvider,
      Provider<CouponService> mCouponServiceProvider) {
    // Asserts are evaluated only when assertions are enabled, so in a normal run a null provider
    // is accepted here.
    assert couponDetailsPresenterMembersInjector != null;
    this.couponDetailsPresenterMembersInjector = couponDetailsPresenterMembersInjector;
    assert mCouponDetailsViewProvider != null;
    this.mCouponDetailsViewProvider = mCouponDetailsViewProvider;
    assert mCouponServiceProvider != null;
    this.mCouponServiceProvider = mCouponServiceProvider;
  }

  @Override
  public CouponDetailsPresenter get() {
    // No instance is cached, so two get() calls give two different presenters, each with its own
    // provider lookups.
    return MembersInjectors.injectMembers(
        couponDetailsPresenterMembersInjector,
        new CouponDetailsPresenter(
            mCouponDetailsViewProvider.get(), mCouponServiceProvider.get()));
  }

  public static Factory<CouponDetailsPresenter> create(
      MembersInjector<CouponDetailsPresenter> couponDetailsPresenterMembersInjector,
      Provider<CouponDetailsView> mCouponDetailsViewProvider,
      Provider<CouponService> mCouponServiceProvider) {
    return new CouponDetailsPresenter_Factory(
        couponDetailsPresenterMembersInjector, mCouponDetailsViewProvider, mCouponServiceProvider);
  }
}
