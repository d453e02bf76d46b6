/*
 * Hands the View_HuoDong_PayResultDetails stored in a Module_Community to the injection graph,
 * reading it from the module on each get() without caching.
 */
package wj.retroaction.app.activity.discovery_module.community.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDong_PayResultDetails;

public final class Module_Community_ProvideView_HuoDong_PayResultDetailsFactory implements Factory<View_HuoDong_PayResultDetails> {
  private final Module_Community module;

  public Module_Community_ProvideView_HuoDong_PayResultDetailsFactory(Module_Community module) {  
    // The assert runs only when Java assertions are enabled; without them a null module is kept
    // and fails at get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public View_HuoDong_PayResultDetails get() {  
    // Throws a NullPointerException with this message unless the module was constructed with a
    // View_HuoDong_PayResultDetails.
    return Preconditions.checkNotNull(
        module.provideView_HuoDong_PayResultDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<View_HuoDong_PayResultDetails> create(Module_Community module) {  
    return new Module_Community_ProvideView_HuoDong_PayResultDetailsFactory(module);
  }
}

;
