/*
 * Builds AddCouponPresenter instances for Dagger. The factory holds one provider per constructor
 * argument plus a members injector. Each get call asks every provider for a value, constructs a
 * new presenter and runs it through the members injector before returning it. create is a static
 * shortcut to the constructor.
 */
package wj.retroaction.app.activity.mine_module.coupon.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.app.activity.mine_module.coupon.view.AddCouponView;

public final class AddCouponPresenter_Factory implements Factory<AddCouponPresenter> {
  private final MembersInjector<AddCouponPresenter> addCouponPresenterMembersInjector;
  private final Provider<AddCouponView> addCouponViewProvider;
  private final Provider<CouponService> couponServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public AddCouponPresenter_Factory(
      MembersInjector<AddCouponPresenter> addCouponPresenterMembersInjector,
      Provider<AddCouponView> addCouponViewProvider,
      Provider<CouponService> couponServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These asserts reject null dependencies only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and fails with a NullPointerException once get calls it.
    assert addCouponPresenterMembersInjector != null;
    this.addCouponPresenterMembersInjector = addCouponPresenterMembersInjector;
    assert addCouponViewProvider != null;
    this.addCouponViewProvider = addCouponViewProvider;
    assert couponServiceProvider != null;
    this.couponServiceProvider = couponServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public AddCouponPresenter get() {
    // Arguments are pulled in constructor order: view, service, storage. No instance is cached, so
    // each call yields a separate presenter.
    return MembersInjectors.injectMembers(
        addCouponPresenterMembersInjector,
        new AddCouponPresenter(
            addCouponViewProvider.get(), couponServiceProvider.get(), userStorageProvider.get()));
  }

  public static Factory<AddCouponPresenter> create(
      MembersInjector<AddCouponPresenter> addCouponPresenterMembersInjector,
      Provider<AddCouponView> addCouponViewProvider,
      Provider<CouponService> couponServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new AddCouponPresenter_Factory(
        addCouponPresenterMembersInjector,
        addCouponViewProvider,
        couponServiceProvider,
        userStorageProvider);
  }
}
