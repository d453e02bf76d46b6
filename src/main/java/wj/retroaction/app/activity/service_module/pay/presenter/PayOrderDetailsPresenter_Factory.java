/*
 * Builds PayOrderDetailsPresenter instances for Dagger's dependency graph. The factory holds one
 * provider per constructor argument plus a members injector. Each get call asks every provider for
 * a value, constructs a fresh presenter with them, and then lets the members injector finish it
 * before returning it. The static create method is a plain wrapper around the constructor.
 */
package wj.retroaction.app.activity.service_module.pay.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.pay.retrofit.PayService;
import wj.retroaction.app.activity.service_module.pay.view.IPayOrderDetailsView;

public final class PayOrderDetailsPresenter_Factory implements Factory<PayOrderDetailsPresenter> {
  private final MembersInjector<PayOrderDetailsPresenter> payOrderDetailsPresenterMembersInjector;

  private final Provider<IPayOrderDetailsView> mPayOrderDetailsViewProvider;

  private final Provider<PayService> mPayServiceProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public PayOrderDetailsPresenter_Factory(
      MembersInjector<PayOrderDetailsPresenter> payOrderDetailsPresenterMembersInjector,
      Provider<IPayOrderDetailsView> mPayOrderDetailsViewProvider,
      Provider<PayService> mPayServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only surfaces when get dereferences it.
    assert payOrderDetailsPresenterMembersInjector != null;
    this.payOrderDetailsPresenterMembersInjector = payOrderDetailsPresenterMembersInjector;
    assert mPayOrderDetailsViewProvider != null;
    this.mPayOrderDetailsViewProvider = mPayOrderDetailsViewProvider;
    assert mPayServiceProvider != null;
    this.mPayServiceProvider = mPayServiceProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public PayOrderDetailsPresenter get() {
    // Arguments are evaluated left to right, so the view provider is queried before the service
    // and storage providers. The members injector runs after construction, so anything it sets is
    // not yet available inside the constructor.
    return MembersInjectors.injectMembers(
        payOrderDetailsPresenterMembersInjector,
        new PayOrderDetailsPresenter(
            mPayOrderDetailsViewProvider.get(), mPayServiceProvider.get(), mUserStorageProvider.get()));
  }

  public static Factory<PayOrderDetailsPresenter> create(
      MembersInjector<PayOrderDetailsPresenter> payOrderDetailsPresenterMembersInjector,
      Provider<IPayOrderDetailsView> mPayOrderDetailsViewProvider,
      Provider<PayService> mPayServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new PayOrderDetailsPresenter_Factory(
        payOrderDetailsPresenterMembersInjector,
        mPayOrderDetailsViewProvider,
        mPayServiceProvider,
        mUserStorageProvider);
  }
}
