/*
 * Sets the CouponPresenter field on an ExpiredCouponActivity, asking the stored Provider for a
 * value each time members are injected.
 */
package wj.retroaction.app.activity.mine_module.coupon.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.coupon.presenter.CouponPresenter;

public final class ExpiredCouponActivity_MembersInjector implements MembersInjector<ExpiredCouponActivity> {
  private final Provider<CouponPresenter> mCouponPresenterProvider;

  public ExpiredCouponActivity_MembersInjector(Provider<CouponPresenter> mCouponPresenterProvider) {  
    assert mCouponPresenterProvider != null;
    this.mCouponPresenterProvider = mCouponPresenterProvider;
  }

  public static MembersInjector<ExpiredCouponActivity> create(Provider<CouponPresenter> mCouponPresenterProvider) {  
      return new ExpiredCouponActivity_MembersInjector(mCouponPresenterProvider);
  }

  @Override
  public void injectMembers(ExpiredCouponActivity instance) {  
    // A null activity fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCouponPresenter = mCouponPresenterProvider.get();
  }

  /**
   * Static form that sets only mCouponPresenter and does not check instance for null.
   */
  public static void injectMCouponPresenter(ExpiredCouponActivity instance, Provider<CouponPresenter> mCouponPresenterProvider) {  
    instance.mCouponPresenter = mCouponPresenterProvider.get();
  }
}
