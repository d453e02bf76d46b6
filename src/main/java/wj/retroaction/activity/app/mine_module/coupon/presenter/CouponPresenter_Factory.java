/*
 * Supplies CouponPresenter instances to Dagger. Each get() reads the list view, coupon service and
 * user storage providers and constructs a new presenter with them. It then passes the presenter
 * through the members injector before returning it. create is a static shortcut to the constructor
 * that exposes the result as a Factory.
 */
package wj.retroaction.activity.app.mine_module.coupon.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.coupon.retrofit.CouponService;
import wj.retroaction.activity.app.mine_module.coupon.view.CouponListView;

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
    // These asserts are skipped unless Java assertions are enabled; when they are enabled, a null
    // provider stops construction with an AssertionError.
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
    // Providers are read in constructor order on every call, so nothing is shared between
    // presenters unless a provider itself returns the same object.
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
