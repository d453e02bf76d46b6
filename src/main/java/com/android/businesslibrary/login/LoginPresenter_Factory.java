/*
 * Builds a LoginPresenter for Dagger: get() pulls a LoginService, a UserStorage and a LoginView
 * from their providers, passes them to the constructor, then runs the members injector on the new
 * object to fill any injected fields or methods. Each get() makes a new presenter; whether the
 * three dependencies are shared depends on their providers.
 */
package com.android.businesslibrary.login;

import com.android.baselibrary.UserStorage;
import com.android.businesslibrary.login.net.LoginService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<LoginView> loginViewProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginService> loginServiceProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<LoginView> loginViewProvider) {
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert loginViewProvider != null;
    this.loginViewProvider = loginViewProvider;
  }

  @Override
  public LoginPresenter get() {
    // Constructor injection must finish before member injection, since the injector works on the
    // built instance; MembersInjectors.injectMembers returns that same presenter.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            loginServiceProvider.get(), userStorageProvider.get(), loginViewProvider.get()));
  }

  /**
   * Takes the same four arguments as the constructor and calls none of them until get().
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginService> loginServiceProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<LoginView> loginViewProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector,
        loginServiceProvider,
        userStorageProvider,
        loginViewProvider);
  }
}
