/*
 * Dagger Factory that builds PayConfirmPresenter: get() pulls a fresh value from each of the four
 * providers, calls the constructor and then runs the members injector on the new instance.
 * create() is a static shortcut to the constructor with the same five arguments.
 */
package wj.retroaction.app.activity.service_module.pay.presenter;

import android.content.Context;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.pay.retrofit.PayService;
import wj.retroaction.app.activity.service_module.pay.view.IPayConfirmView;

public final class PayConfirmPresenter_Factory implements Factory<PayConfirmPresenter> {
  private final MembersInjector<PayConfirmPresenter> payConfirmPresenterMembersInjector;
  private final Provider<IPayConfirmView> mPayConfirmViewProvider;
  private final Provider<PayService> mPayServiceProvider;
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<Context> contextProvider;

  public PayConfirmPresenter_Factory(
      MembersInjector<PayConfirmPresenter> payConfirmPresenterMembersInjector,
      Provider<IPayConfirmView> mPayConfirmViewProvider,
      Provider<PayService> mPayServiceProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled; otherwise null arguments are
    // stored as given.
    assert payConfirmPresenterMembersInjector != null;
    this.payConfirmPresenterMembersInjector = payConfirmPresenterMembersInjector;
    assert mPayConfirmViewProvider != null;
    this.mPayConfirmViewProvider = mPayConfirmViewProvider;
    assert mPayServiceProvider != null;
    this.mPayServiceProvider = mPayServiceProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PayConfirmPresenter get() {
    // Each call builds a new presenter from the providers' current values and returns it after
    // member injection.
    return MembersInjectors.injectMembers(
        payConfirmPresenterMembersInjector,
        new PayConfirmPresenter(
            mPayConfirmViewProvider.get(),
            mPayServiceProvider.get(),
            mUserStorageProvider.get(),
            contextProvider.get()));
  }

  /**
   * Argument order matches the constructor: injector first, then the view, service, storage and
   * context providers.
   */
  public static Factory<PayConfirmPresenter> create(
      MembersInjector<PayConfirmPresenter> payConfirmPresenterMembersInjector,
      Provider<IPayConfirmView> mPayConfirmViewProvider,
      Provider<PayService> mPayServiceProvider,
      Provider<UserStorage> mUserStorageProvider,
      Provider<Context> contextProvider) {
    return new PayConfirmPresenter_Factory(
        payConfirmPresenterMembersInjector,
        mPayConfirmViewProvider,
        mPayServiceProvider,
        mUserStorageProvider,
        contextProvider);
  }
}
