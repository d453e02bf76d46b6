/*
 * Dagger Factory that returns the IBindPhoneView held by a LoginModule on each get(). It throws
 * NullPointerException with the given message when the module was built from another screen's view
 * and so holds none.
 */
package com.android.businesslibrary.login;

import com.android.businesslibrary.login.bindphone.IBindPhoneView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideIBindPhoneViewFactory
    implements Factory<IBindPhoneView> {
  private final LoginModule module;

  public LoginModule_ProvideIBindPhoneViewFactory(LoginModule module) {
    // The assert only runs when Java assertions are enabled; otherwise a null module fails later,
    // inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public IBindPhoneView get() {
    return Preconditions.checkNotNull(
        module.provideIBindPhoneView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBindPhoneView> create(LoginModule module) {
    return new LoginModule_ProvideIBindPhoneViewFactory(module);
  }
}
