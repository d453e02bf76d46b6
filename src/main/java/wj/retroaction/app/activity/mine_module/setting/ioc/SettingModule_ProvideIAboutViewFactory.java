/*
 * Adapts SettingModule.provideIAboutView to Dagger's Factory interface. It calls the module on
 * every get() and throws a NullPointerException with a fixed message if the module returns null,
 * as happens when the module was built without a view.
 */
package wj.retroaction.app.activity.mine_module.setting.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.mine_module.setting.view.IAboutView;

public final class SettingModule_ProvideIAboutViewFactory implements Factory<IAboutView> {
  private final SettingModule module;

  public SettingModule_ProvideIAboutViewFactory(SettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IAboutView get() {
    return Preconditions.checkNotNull(
        module.provideIAboutView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAboutView> create(SettingModule module) {
    return new SettingModule_ProvideIAboutViewFactory(module);
  }
}
