/*
 * Factory that hands out the view held by a SettingModule each time get is called, and refuses to
 * hand out null.
 */
package wj.retroaction.activity.app.mine_module.setting.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.mine_module.setting.view.IAboutView;

public final class SettingModule_ProvideIAboutViewFactory implements Factory<IAboutView> {
  private final SettingModule module;

  public SettingModule_ProvideIAboutViewFactory(SettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IAboutView get() {
    // checkNotNull throws a NullPointerException with this message when the module was built
    // without a view.
    return Preconditions.checkNotNull(
        module.provideIAboutView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAboutView> create(SettingModule module) {
    return new SettingModule_ProvideIAboutViewFactory(module);
  }
}
