/*
 * Hands the View_HuoDongJingCai stored in a Module_Community to the injection graph, reading it
 * from the module on each get() without caching.
 */
package wj.retroaction.app.activity.discovery_module.community.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongJingCai;

public final class Module_Community_ProvideView_HuoDongJingCaiFactory implements Factory<View_HuoDongJingCai> {
  private final Module_Community module;

  public Module_Community_ProvideView_HuoDongJingCaiFactory(Module_Community module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public View_HuoDongJingCai get() {  
    // Throws a NullPointerException with this message unless the module was constructed with a
    // View_HuoDongJingCai, since mView_HuoDongJingCai is otherwise null.
    return Preconditions.checkNotNull(
        module.provideView_HuoDongJingCai(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<View_HuoDongJingCai> create(Module_Community module) {  
    return new Module_Community_ProvideView_HuoDongJingCaiFactory(module);
  }
}

;
