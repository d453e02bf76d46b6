/*
 * Dagger factory that returns the HelpCenterView held by the module on every get(), and rejects
 * null with a NullPointerException that carries the message below.
 */
package wj.retroaction.activity.app.mine_module.help_center.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.mine_module.help_center.view.HelpCenterView;

public final class HelpCenterModule_ProvideHelpCenterViewFactory implements Factory<HelpCenterView> {
  private final HelpCenterModule module;

  public HelpCenterModule_ProvideHelpCenterViewFactory(HelpCenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public HelpCenterView get() {  
    return Preconditions.checkNotNull(
        module.provideHelpCenterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpCenterView> create(HelpCenterModule module) {  
    // Static creation route used in place of the constructor; it adds no caching.
    return new HelpCenterModule_ProvideHelpCenterViewFactory(module);
  }
}
