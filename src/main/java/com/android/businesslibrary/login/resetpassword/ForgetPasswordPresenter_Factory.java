/*
 * Builds ForgetPasswordPresenter objects for Dagger. get constructs one from the login service and
 * reset-password view providers, then runs the members injector on it for any field injection.
 * Nothing is cached, so each get call returns a new presenter.
 */
package com.android.businesslibrary.login.resetpassword;

import com.android.businesslibrary.login.net.LoginService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  private final MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector;

  private final Provider<LoginService> mLoginServiceProvider;

  private final Provider<ForgetPasswordView> mResetPasswordViewProvider;

  public ForgetPasswordPresenter_Factory(
      MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector,
      Provider<LoginService> mLoginServiceProvider,
      Provider<ForgetPasswordView> mResetPasswordViewProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument fails
    // later inside get.
    assert forgetPasswordPresenterMembersInjector != null;
    this.forgetPasswordPresenterMembersInjector = forgetPasswordPresenterMembersInjector;
    assert mLoginServiceProvider != null;
    this.mLoginServiceProvider = mLoginServiceProvider;
    assert mResetPasswordViewProvider != null;
    this.mResetPasswordViewProvider = mResetPasswordViewProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    // Constructor arguments come first and field injection second, so the presenter's constructor
    // cannot rely on injected fields; MembersInjectors.injectMembers returns the same instance it
    // filled.
    return MembersInjectors.injectMembers(
        forgetPasswordPresenterMembersInjector,
        new ForgetPasswordPresenter(mLoginServiceProvider.get(), mResetPasswordViewProvider.get()));
  }

  /**
   * A static entry point used in place of the constructor; it adds nothing beyond it.
   */
  public static Factory<ForgetPasswordPresenter> create(
      MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector,
      Provider<LoginService> mLoginServiceProvider,
      Provider<ForgetPasswordView> mResetPasswordViewProvider) {
    return new ForgetPasswordPresenter_Factory(
        forgetPasswordPresenterMembersInjector, mLoginServiceProvider, mResetPasswordViewProvider);
  }
}
