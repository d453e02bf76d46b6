/*
 * Produces CouponPresenter for Dagger from three providers and a members injector. get asks the
 * list view, service and user storage providers for values in that order and builds a new
 * presenter. It returns the presenter after the injector has run on it. create is a static wrapper
 * around the constructor.
 */
package wj.retroaction.app.activity.mine_module.coupon.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.app.activity.mine_module.coupon.view.CouponListView;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final MembersInjector<CouponPresenter> couponPresenterMembersInjector;
  private final Provider<CouponListView> couponListViewProvider;
  private final Provider<CouponService> couponServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public CouponPresenter_Factory(
      MembersInjector<CouponPresenter> couponPresenterMembersInjector,
      Provider<CouponListView> couponListViewProvider,
      Provider<CouponService> couponServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These asserts fire only with assertions enabled, so otherwise a null provider is stored and
    // throws a NullPointerException when get first calls it.
    assert couponPresenterMembersInjector != null;
    this.couponPresenterMembersInjector = couponPresenterMembersInjector;
    assert couponListViewProvider != null;
    this.couponListViewProvider = couponListViewProvider;
    assert couponServiceProvider != null;
    this.couponServiceProvider = couponServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CouponPresenter get() {
    // Nothing is cached here, so every call returns a separate presenter, and whether the view or
    // service is shared depends on the providers.
    return MembersInjectors.injectMembers(
        couponPresenterMembersInjector,
        new CouponPresenter(
            couponListViewProvider.get(), couponServiceProvider.get(), userStorageProvider.get()));
  }

  public static Factory<CouponPresenter> create(
      MembersInjector<CouponPresenter> couponPresenterMembersInjector,
      Provider<CouponListView> couponListViewProvider,
      Provider<CouponService> couponServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CouponPresenter_Factory(
        couponPresenterMembersInjector,
        couponListViewProvider,
        couponServiceProvider,
        userStorageProvider);
  }
}
