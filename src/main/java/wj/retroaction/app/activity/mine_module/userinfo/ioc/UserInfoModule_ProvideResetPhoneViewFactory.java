/*
 * Hands out the module's ResetPhoneView. get() calls provideResetPhoneView on every request and
 * throws NullPointerException with a message unless the module was built with the ResetPhoneView
 * constructor. create wraps a module in a new factory.
 */
package wj.retroaction.app.activity.mine_module.userinfo.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPhoneView;

@SuppressWarnings("unchecked")
public final class UserInfoModule_ProvideResetPhoneViewFactory
        implements Factory<ResetPhoneView> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideResetPhoneViewFactory(UserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ResetPhoneView get() {
    return Preconditions.checkNotNull(
        module.provideResetPhoneView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPhoneView> create(UserInfoModule module) {
    return new UserInfoModule_ProvideResetPhoneViewFactory(module);
  }
}
