/*
 * Supplies Dagger with a RegisterView by calling LoginModule.provideRegisterView on each get();
 * create wraps the constructor.
 */
package com.android.businesslibrary.login;

import com.android.businesslibrary.login.register.RegisterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideRegisterViewFactory implements Factory<RegisterView> {
  private final LoginModule module;

  public LoginModule_ProvideRegisterViewFactory(LoginModule module) {
    // This check runs only when Java assertions are enabled; otherwise a null module fails later,
    // inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterView get() {
    return Preconditions.checkNotNull(
        module.provideRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterView> create(LoginModule module) {
    return new LoginModule_ProvideRegisterViewFactory(module);
  }
}
