/*
 * Dagger members injector that sets AddCouponActivity.mAddCouponPresenter from a provider.
 * injectMembers rejects a null target, while the static injectMAddCouponPresenter sets the field
 * on a given instance without that check.
 */
package wj.retroaction.app.activity.mine_module.coupon.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.coupon.presenter.AddCouponPresenter;

public final class AddCouponActivity_MembersInjector
    implements MembersInjector<AddCouponActivity> {
  private final Provider<AddCouponPresenter> mAddCouponPresenterProvider;

  public AddCouponActivity_MembersInjector(
      Provider<AddCouponPresenter> mAddCouponPresenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider fails at the
    // first get.
    assert mAddCouponPresenterProvider != null;
    this.mAddCouponPresenterProvider = mAddCouponPresenterProvider;
  }

  public static MembersInjector<AddCouponActivity> create(
      Provider<AddCouponPresenter> mAddCouponPresenterProvider) {
    return new AddCouponActivity_MembersInjector(mAddCouponPresenterProvider);
  }

  @Override
  public void injectMembers(AddCouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the same presenter is reused depends on the
    // provider's scope.
    instance.mAddCouponPresenter = mAddCouponPresenterProvider.get();
  }

  public static void injectMAddCouponPresenter(
      AddCouponActivity instance, Provider<AddCouponPresenter> mAddCouponPresenterProvider) {
    instance.mAddCouponPresenter = mAddCouponPresenterProvider.get();
  }
}
