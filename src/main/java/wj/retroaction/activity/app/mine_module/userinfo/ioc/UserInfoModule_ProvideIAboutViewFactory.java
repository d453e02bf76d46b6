/*
 * Wraps UserInfoModule.provideIAboutView as a Factory, so each get() returns the module's stored
 * IAboutView. It fails fast with NullPointerException when the module was built without that view.
 */
package wj.retroaction.activity.app.mine_module.userinfo.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.mine_module.setting.view.IAboutView;

public final class UserInfoModule_ProvideIAboutViewFactory implements Factory<IAboutView> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideIAboutViewFactory(UserInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IAboutView get() {
    // Throws NullPointerException with this message if the module holds no IAboutView, for example
    // when it was built with a different constructor.
    return Preconditions.checkNotNull(
        module.provideIAboutView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAboutView> create(UserInfoModule module) {
    return new UserInfoModule_ProvideIAboutViewFactory(module);
  }
}
