/*
 * Creates PayResultPresenter objects for Dagger injection. Three providers supply the view,
 * payment service and user storage passed to the presenter's constructor, and a members injector
 * completes each new instance. Every get call produces a separate presenter. create is a static
 * shortcut that builds the factory from the same four arguments.
 */
package wj.retroaction.app.activity.service_module.pay.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.pay.retrofit.PayService;
import wj.retroaction.app.activity.service_module.pay.view.IPayResultView;

public final class PayResultPresenter_Factory implements Factory<PayResultPresenter> {
  private final MembersInjector<PayResultPresenter> payResultPresenterMembersInjector;

  private final Provider<IPayResultView> mPayResultViewProvider;

  private final Provider<PayService> mPayServiceProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public PayResultPresenter_Factory(
      MembersInjector<PayResultPresenter> payResultPresenterMembersInjector,
      Provider<IPayResultView> mPayResultViewProvider,
      Provider<PayService> mPayServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // Checks against null hold only with JVM assertions on; without them the fields accept null,
    // and a missing provider shows up only when get calls it.
    assert payResultPresenterMembersInjector != null;
    this.payResultPresenterMembersInjector = payResultPresenterMembersInjector;
    assert mPayResultViewProvider != null;
    this.mPayResultViewProvider = mPayResultViewProvider;
    assert mPayServiceProvider != null;
    this.mPayServiceProvider = mPayServiceProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public PayResultPresenter get() {
    // injectMembers receives the presenter right after its constructor returns, and its result is
    // what callers of get receive.
    return MembersInjectors.injectMembers(
        payResultPresenterMembersInjector,
        new PayResultPresenter(
            mPayResultViewProvider.get(), mPayServiceProvider.get(), mUserStorageProvider.get()));
  }

  public static Factory<PayResultPresenter> create(
      MembersInjector<PayResultPresenter> payResultPresenterMembersInjector,
      Provider<IPayResultView> mPayResultViewProvider,
      Provider<PayService> mPayServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new PayResultPresenter_Factory(
        payResultPresenterMembersInjector, mPayResultViewProvider, mPayServiceProvider, mUserStorageProvider);
  }
}
