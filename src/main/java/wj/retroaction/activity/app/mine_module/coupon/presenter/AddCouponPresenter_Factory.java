/*
 * Builds AddCouponPresenter instances for Dagger. Each get() pulls a view, a coupon service and a
 * user storage from their providers and passes them to the presenter's injectable constructor. It
 * then runs the members injector on the new object before returning it. The static create method
 * only wraps the constructor so callers can hold the result as a Factory.
 */
package wj.retroaction.activity.app.mine_module.coupon.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.activity.app.mine_module.coupon.view.AddCouponView;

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
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored here and is only noticed on the first get().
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
    // Every call builds a new presenter and calls each provider once, in constructor argument
    // order: view, service, storage.
    return MembersInjectors.injectMembers(
        addCouponPresenterMembersInjector,
        new AddCouponPresenter(
            addCouponViewProvider.get(),
            couponServiceProvider.get(),
            userStorageProvider.get()));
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
