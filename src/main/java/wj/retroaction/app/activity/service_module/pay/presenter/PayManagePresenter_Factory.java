/*
 * Dagger Factory for PayManagePresenter: get() reads the view, service and storage providers,
 * calls the constructor, then applies the members injector to the new presenter. create() is a
 * static shortcut to the constructor with the same four arguments.
 */
package wj.retroaction.app.activity.service_module.pay.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.pay.retrofit.PayService;
import wj.retroaction.app.activity.service_module.pay.view.IPayManageView;

public final class PayManagePresenter_Factory implements Factory<PayManagePresenter> {
  private final MembersInjector<PayManagePresenter> payManagePresenterMembersInjector;
  private final Provider<IPayManageView> mPayManageViewProvider;
  private final Provider<PayService> mPayServiceProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public PayManagePresenter_Factory(
      MembersInjector<PayManagePresenter> payManagePresenterMembersInjector,
      Provider<IPayManageView> mPayManageViewProvider,
      Provider<PayService> mPayServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These null checks take effect only when Java assertions are enabled at run time.
    assert payManagePresenterMembersInjector != null;
    this.payManagePresenterMembersInjector = payManagePresenterMembersInjector;
    assert mPayManageViewProvider != null;
    this.mPayManageViewProvider = mPayManageViewProvider;
    assert mPayServiceProvider != null;
    this.mPayServiceProvider = mPayServiceProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public PayManagePresenter get() {
    // A new presenter is built on every call; nothing is cached between calls.
    return MembersInjectors.injectMembers(
        payManagePresenterMembersInjector,
        new PayManagePresenter(
            mPayManageViewProvider.get(), mPayServiceProvider.get(), mUserStorageProvider.get()));
  }

  /**
   * The order of arguments must match the constructor: injector, view, service, storage.
   */
  public static Factory<PayManagePresenter> create(
      MembersInjector<PayManagePresenter> payManagePresenterMembersInjector,
      Provider<IPayManageView> mPayManageViewProvider,
      Provider<PayService> mPayServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new PayManagePresenter_Factory(
        payManagePresenterMembersInjector,
        mPayManageViewProvider,
        mPayServiceProvider,
        mUserStorageProvider);
  }
}
