/*
 * Wraps UserInfoModule.provideResetPasswordView as a Factory that returns the stored
 * ResetPasswordView on each get(). It throws NullPointerException when the module was created with
 * any constructor other than the ResetPasswordView one.
 */
package wj.retroaction.activity.app.mine_module.userinfo.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.mine_module.accountsecurity.view.ResetPasswordView;

public final class UserInfoModule_ProvideResetPasswordViewFactory
    implements Factory<ResetPasswordView> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideResetPasswordViewFactory(UserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ResetPasswordView get() {
    // Returns the same view object on every call, because the module only hands back its field.
    return Preconditions.checkNotNull(
        module.provideResetPasswordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordView> create(UserInfoModule module) {
    return new UserInfoModule_ProvideResetPasswordViewFactory(module);
  }
}
