/*
 * Supplies Dagger with a RegisterSupplementView, taken from LoginModule on each get() call; create
 * wraps the constructor.
 */
package com.android.businesslibrary.login;

import com.android.businesslibrary.login.register.RegisterSupplementView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideRegisterSupplementViewFactory
    implements Factory<RegisterSupplementView> {
  private final LoginModule module;

  public LoginModule_ProvideRegisterSupplementViewFactory(LoginModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterSupplementView get() {
    // A null from the module throws NullPointerException with this message; nothing is cached, so
    // each call reaches the module.
    return Preconditions.checkNotNull(
        module.provideRegisterSupplementView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterSupplementView> create(LoginModule module) {
    return new LoginModule_ProvideRegisterSupplementViewFactory(module);
  }
}
