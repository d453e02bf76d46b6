/*
 * Hands the View_HuoDongManager stored in a Module_Community to the injection graph, reading it
 * from the module on each get() without caching.
 */
package wj.retroaction.app.activity.discovery_module.community.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongManager;

public final class Module_Community_ProvideView_HuoDongManagerFactory implements Factory<View_HuoDongManager> {
  private final Module_Community module;

  public Module_Community_ProvideView_HuoDongManagerFactory(Module_Community module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public View_HuoDongManager get() {  
    // Throws a NullPointerException with this message unless the module was constructed with a
    // View_HuoDongManager, since mView_HuoDongManager is otherwise null.
    return Preconditions.checkNotNull(
        module.provideView_HuoDongManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<View_HuoDongManager> create(Module_Community module) {  
    return new Module_Community_ProvideView_HuoDongManagerFactory(module);
  }
}

;
