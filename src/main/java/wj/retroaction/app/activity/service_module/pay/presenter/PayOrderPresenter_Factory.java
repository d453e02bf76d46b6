/*
 * Supplies PayOrderPresenter objects to Dagger. It keeps a members injector and one provider for
 * each of the view, payment service and user storage constructor arguments. get builds a new
 * presenter from the providers' current values on every call, so it does no caching itself, and
 * then passes it through the members injector. create just forwards to the constructor.
 */
package wj.retroaction.app.activity.service_module.pay.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.pay.retrofit.PayService;
import wj.retroaction.app.activity.service_module.pay.view.IPayOrderView;

public final class PayOrderPresenter_Factory implements Factory<PayOrderPresenter> {
  private final MembersInjector<PayOrderPresenter> payOrderPresenterMembersInjector;

  private final Provider<IPayOrderView> mPayOrderViewProvider;

  private final Provider<PayService> mPayServiceProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public PayOrderPresenter_Factory(
      MembersInjector<PayOrderPresenter> payOrderPresenterMembersInjector,
      Provider<IPayOrderView> mPayOrderViewProvider,
      Provider<PayService> mPayServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // The assert statements are skipped unless assertions are enabled, so in a normal run nothing
    // here rejects a null argument.
    assert payOrderPresenterMembersInjector != null;
    this.payOrderPresenterMembersInjector = payOrderPresenterMembersInjector;
    assert mPayOrderViewProvider != null;
    this.mPayOrderViewProvider = mPayOrderViewProvider;
    assert mPayServiceProvider != null;
    this.mPayServiceProvider = mPayServiceProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public PayOrderPresenter get() {
    // The returned object is whatever injectMembers hands back for the new presenter; the three
    // provider calls happen in argument order before it runs.
    return MembersInjectors.injectMembers(
        payOrderPresenterMembersInjector,
        new PayOrderPresenter(
            mPayOrderViewProvider.get(), mPayServiceProvider.get(), mUserStorageProvider.get()));
  }

  public static Factory<PayOrderPresenter> create(
      MembersInjector<PayOrderPresenter> payOrderPresenterMembersInjector,
      Provider<IPayOrderView> mPayOrderViewProvider,
      Provider<PayService> mPayServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new PayOrderPresenter_Factory(
        payOrderPresenterMembersInjector,
        mPayOrderViewProvider,
        mPayServiceProvider,
        mUserStorageProvider);
  }
}
