/*
 * Sets ExpiredCouponActivity's mCouponPresenter from a Provider, either through an injector
 * instance or the static injectMCouponPresenter.
 */
package wj.retroaction.activity.app.mine_module.coupon.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.coupon.presenter.CouponPresenter;

public final class ExpiredCouponActivity_MembersInjector implements MembersInjector<ExpiredCouponActivity> {
  private final Provider<CouponPresenter> mCouponPresenterProvider;

  public ExpiredCouponActivity_MembersInjector(Provider<CouponPresenter> mCouponPresenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails at the
    // first get.
    assert mCouponPresenterProvider != null;
    this.mCouponPresenterProvider = mCouponPresenterProvider;
  }

  public static MembersInjector<ExpiredCouponActivity> create(
      Provider<CouponPresenter> mCouponPresenterProvider) {
    return new ExpiredCouponActivity_MembersInjector(mCouponPresenterProvider);
  }

  @Override
  public void injectMembers(ExpiredCouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the provider decides whether the presenter is
    // shared.
    instance.mCouponPresenter = mCouponPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static path does not check the instance for null.
   */
  public static void injectMCouponPresenter(
       ExpiredCouponActivity instance, Provider<CouponPresenter> mCouponPresenterProvider) {
    instance.mCouponPresenter = mCouponPresenterProvider.get();
  }
}
