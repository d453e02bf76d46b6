/*
 * Hands the View_HuoDongDetails stored in a Module_Community to the injection graph, reading it
 * from the module on each get() without caching.
 */
package wj.retroaction.app.activity.discovery_module.community.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongDetails;

public final class Module_Community_ProvideView_HuoDongDetailsFactory implements Factory<View_HuoDongDetails> {
  private final Module_Community module;

  public Module_Community_ProvideView_HuoDongDetailsFactory(Module_Community module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public View_HuoDongDetails get() {  
    // Throws a NullPointerException with this message unless the module was constructed with a
    // View_HuoDongDetails, because the field behind provideView_HuoDongDetails is otherwise null.
    return Preconditions.checkNotNull(
        module.provideView_HuoDongDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<View_HuoDongDetails> create(Module_Community module) {  
    return new Module_Community_ProvideView_HuoDongDetailsFactory(module);
  }
}

;
