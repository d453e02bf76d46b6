/*
 * Hands the View_HuoDong stored in a Module_Community to the injection graph, reading it from the
 * module on each get() without caching.
 */
package wj.retroaction.app.activity.discovery_module.community.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDong;

public final class Module_Community_ProvideHuoDongViewFactory implements Factory<View_HuoDong> {
  private final Module_Community module;

  public Module_Community_ProvideHuoDongViewFactory(Module_Community module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public View_HuoDong get() {  
    // Throws a NullPointerException with this message unless the module was built with the
    // View_HuoDong constructor; otherwise mHuoDongView is null.
    return Preconditions.checkNotNull(
        module.provideHuoDongView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<View_HuoDong> create(Module_Community module) {  
    return new Module_Community_ProvideHuoDongViewFactory(module);
  }
}

;
