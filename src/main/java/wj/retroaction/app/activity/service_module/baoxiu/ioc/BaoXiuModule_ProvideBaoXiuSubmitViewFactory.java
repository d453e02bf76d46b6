/*
 * Dagger factory for the BaoXiuSubmitView binding; get() asks the module each time and throws a
 * NullPointerException if the module was built around a different view, which leaves this field
 * null.
 */
package wj.retroaction.app.activity.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.baoxiu.view.BaoXiuSubmitView;

public final class BaoXiuModule_ProvideBaoXiuSubmitViewFactory implements Factory<BaoXiuSubmitView> {
  private final BaoXiuModule module;
  public BaoXiuModule_ProvideBaoXiuSubmitViewFactory(BaoXiuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaoXiuSubmitView get() {  
    return Preconditions.checkNotNull(
        module.provideBaoXiuSubmitView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaoXiuSubmitView> create(BaoXiuModule module) {  
    return new BaoXiuModule_ProvideBaoXiuSubmitViewFactory(module);
  }
}
