/*
 * Hands out the module's ResetPasswordView. get() calls provideResetPasswordView each time and
 * throws NullPointerException with a message when the module was built without the
 * ResetPasswordView constructor. create wraps a module in a new factory.
 */
package wj.retroaction.app.activity.mine_module.userinfo.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPasswordView;

@SuppressWarnings("unchecked")
public final class UserInfoModule_ProvideResetPasswordViewFactory
    implements Factory<ResetPasswordView> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideResetPasswordViewFactory(UserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ResetPasswordView get() {
    return Preconditions.checkNotNull(
        module.provideResetPasswordView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordView> create(UserInfoModule module) {
    return new UserInfoModule_ProvideResetPasswordViewFactory(module);
  }
}
