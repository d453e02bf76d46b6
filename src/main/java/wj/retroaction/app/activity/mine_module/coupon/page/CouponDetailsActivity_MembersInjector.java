/*
 * Fills CouponDetailsActivity's presenter field from a Provider. create wraps the provider, and
 * injectMembers assigns one value obtained from it to the field. The static helper performs the
 * same assignment for callers that hold their own provider.
 */
package wj.retroaction.app.activity.mine_module.coupon.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.coupon.presenter.CouponDetailsPresenter;

public final class CouponDetailsActivity_MembersInjector
    implements MembersInjector<CouponDetailsActivity> {
  private final Provider<CouponDetailsPresenter> couponDetailsPresenterProvider;

  public CouponDetailsActivity_MembersInjector(
      Provider<CouponDetailsPresenter> couponDetailsPresenterProvider) {
    // The assert is checked only when assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert couponDetailsPresenterProvider != null;
    this.couponDetailsPresenterProvider = couponDetailsPresenterProvider;
  }

  public static MembersInjector<CouponDetailsActivity> create(
      Provider<CouponDetailsPresenter> couponDetailsPresenterProvider) {
    return new CouponDetailsActivity_MembersInjector(couponDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(CouponDetailsActivity instance) {
    // A null instance is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.couponDetailsPresenter = couponDetailsPresenterProvider.get();
  }

  public static void injectCouponDetailsPresenter(
      CouponDetailsActivity instance,
      Provider<CouponDetailsPresenter> couponDetailsPresenterProvider) {
    // Unlike injectMembers, this does no null check on the instance.
    instance.couponDetailsPresenter = couponDetailsPresenterProvider.get();
  }
}
