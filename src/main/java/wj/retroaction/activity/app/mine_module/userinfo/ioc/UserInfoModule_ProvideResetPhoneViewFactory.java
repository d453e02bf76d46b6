/*
 * Wraps UserInfoModule.provideResetPhoneView as a Factory returning the module's stored
 * ResetPhoneView on each get(). It throws NullPointerException unless the module was created with
 * the ResetPhoneView constructor.
 */
package wj.retroaction.activity.app.mine_module.userinfo.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.mine_module.accountsecurity.view.ResetPhoneView;

public final class UserInfoModule_ProvideResetPhoneViewFactory implements Factory<ResetPhoneView> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideResetPhoneViewFactory(UserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ResetPhoneView get() {
    // The check turns a module without a phone view into an immediate failure, instead of passing
    // null to the caller.
    return Preconditions.checkNotNull(
        module.provideResetPhoneView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPhoneView> create(UserInfoModule module) {
    return new UserInfoModule_ProvideResetPhoneViewFactory(module);
  }
}
