/*
 * Hands the View_YueDuDetails stored in a Module_Community to the injection graph, reading it from
 * the module on each get() without caching.
 */
package wj.retroaction.app.activity.discovery_module.community.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.discovery_module.community.view.View_YueDuDetails;

public final class Module_Community_ProvideView_YueDuDetailsFactory implements Factory<View_YueDuDetails> {
  private final Module_Community module;

  public Module_Community_ProvideView_YueDuDetailsFactory(Module_Community module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public View_YueDuDetails get() {  
    // Throws a NullPointerException with this message unless the module was constructed with a
    // View_YueDuDetails, since mView_YueDuDetails is otherwise null.
    return Preconditions.checkNotNull(
        module.provideView_YueDuDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<View_YueDuDetails> create(Module_Community module) {  
    return new Module_Community_ProvideView_YueDuDetailsFactory(module);
  }
}

;
