/*
 * Sets mCouponPresenter on a CouponActivity from a Provider, for use through Dagger's
 * MembersInjector interface. A null provider fails the assertion only when assertions are enabled.
 * A null activity throws NullPointerException before any field is set.
 */
package wj.retroaction.activity.app.mine_module.coupon.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.coupon.presenter.CouponPresenter;

public final class CouponActivity_MembersInjector implements MembersInjector<CouponActivity> {
  private final Provider<CouponPresenter> mCouponPresenterProvider;

  public CouponActivity_MembersInjector(Provider<CouponPresenter> mCouponPresenterProvider) {
    assert mCouponPresenterProvider != null;
    this.mCouponPresenterProvider = mCouponPresenterProvider;
  }

  public static MembersInjector<CouponActivity> create(
      Provider<CouponPresenter> mCouponPresenterProvider) {
    return new CouponActivity_MembersInjector(mCouponPresenterProvider);
  }

  @Override
  public void injectMembers(CouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether instances share one presenter depends on
    // the provider.
    instance.mCouponPresenter = mCouponPresenterProvider.get();
  }

  /**
   * A static form that sets this one field without needing an injector instance.
   */
  public static void injectMCouponPresenter(
      CouponActivity instance,
      Provider<CouponPresenter> mCouponPresenterProvider) {
    instance.mCouponPresenter = mCouponPresenterProvider.get();
  }
}
