/*
 * Dagger Factory that builds a RegisterSupplementPresenter from three providers and then runs a
 * members injector on it. get creates a fresh presenter on every call, taking the login service,
 * view and user storage from their providers at that moment, and create is the static entry point
 * that wires the providers in.
 */
package com.android.businesslibrary.login.register;

import com.android.baselibrary.UserStorage;
import com.android.businesslibrary.login.net.LoginService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterSupplementPresenter_Factory implements Factory<RegisterSupplementPresenter> {
  /**
   * Applied after construction, so any injected fields or methods of the presenter are filled in
   * on top of the constructor arguments.
   */
  private final MembersInjector<RegisterSupplementPresenter> registerSupplementPresenterMembersInjector;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<RegisterSupplementView> mRegisterSupplementViewProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  @SuppressWarnings("unchecked")
  public RegisterSupplementPresenter_Factory(
      MembersInjector<RegisterSupplementPresenter> registerSupplementPresenterMembersInjector,
      Provider<LoginService> loginServiceProvider,
      Provider<RegisterSupplementView> mRegisterSupplementViewProvider,
      Provider<UserStorage> mUserStorageProvider) {
    assert registerSupplementPresenterMembersInjector != null;
    this.registerSupplementPresenterMembersInjector = registerSupplementPresenterMembersInjector;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
    assert mRegisterSupplementViewProvider != null;
    this.mRegisterSupplementViewProvider = mRegisterSupplementViewProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public RegisterSupplementPresenter get() {
    // Arguments are fetched in the order of the presenter constructor's parameters, and the
    // injected instance is what the caller receives.
    return MembersInjectors.injectMembers(
        registerSupplementPresenterMembersInjector,
        new RegisterSupplementPresenter(
            loginServiceProvider.get(),
            mRegisterSupplementViewProvider.get(),
            mUserStorageProvider.get()));
  }

  public static Factory<RegisterSupplementPresenter> create(
      MembersInjector<RegisterSupplementPresenter> registerSupplementPresenterMembersInjector,
      Provider<LoginService> loginServiceProvider,
      Provider<RegisterSupplementView> mRegisterSupplementViewProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new RegisterSupplementPresenter_Factory(
        registerSupplementPresenterMembersInjector,
        loginServiceProvider,
        mRegisterSupplementViewProvider,
        mUserStorageProvider);
  }
}
