/*
 * Supplies Dagger with a ForgetPasswordView, built by LoginModule.provideResetPasswordView on each
 * get(); create wraps the constructor.
 */
package com.android.businesslibrary.login;

import com.android.businesslibrary.login.resetpassword.ForgetPasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideResetPasswordViewFactory
    implements Factory<ForgetPasswordView> {
  private final LoginModule module;

  public LoginModule_ProvideResetPasswordViewFactory(LoginModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ForgetPasswordView get() {
    // The module method, not this factory, decides whether instances are shared; a null return
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideResetPasswordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPasswordView> create(LoginModule module) {
    return new LoginModule_ProvideResetPasswordViewFactory(module);
  }
}
