/*
 * Wraps UserInfoModule.provideMineView as a Factory that returns the module's stored UserInfoView
 * on each get(). A module built without a UserInfoView makes every get() throw
 * NullPointerException.
 */
package wj.retroaction.activity.app.mine_module.userinfo.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.mine_module.userinfo.view.UserInfoView;

public final class UserInfoModule_ProvideMineViewFactory implements Factory<UserInfoView> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideMineViewFactory(UserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserInfoView get() {
    // This is where a missing UserInfoView surfaces, when the presenter factory first asks for it
    // rather than at component build time.
    return Preconditions.checkNotNull(
        module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoView> create(UserInfoModule module) {
    return new UserInfoModule_ProvideMineViewFactory(module);
  }
}
