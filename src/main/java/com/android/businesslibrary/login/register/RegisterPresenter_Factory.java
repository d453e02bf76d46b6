/*
 * Supplies RegisterPresenter instances to Dagger. Each get() builds a new presenter from the
 * current LoginService and RegisterView providers. It then runs the members injector on that
 * presenter before returning it. Any one-per-activity scoping is applied by whoever wraps this
 * factory.
 */
package com.android.businesslibrary.login.register;

import com.android.businesslibrary.login.net.LoginService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<RegisterView> registerViewProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<LoginService> loginServiceProvider,
      Provider<RegisterView> registerViewProvider) {
    assert registerPresenterMembersInjector != null;
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
    assert registerViewProvider != null;
    this.registerViewProvider = registerViewProvider;
  }

  @Override
  public RegisterPresenter get() {
    // The constructor arguments are resolved first and member injection runs second, so injected
    // fields see a fully constructed presenter.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector,
        new RegisterPresenter(loginServiceProvider.get(), registerViewProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<LoginService> loginServiceProvider,
      Provider<RegisterView> registerViewProvider) {
    return new RegisterPresenter_Factory(
        registerPresenterMembersInjector, loginServiceProvider, registerViewProvider);
  }
}
