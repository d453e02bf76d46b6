/*
 * Dagger factory for IRepairAreaView; get() returns the area view stored in the module and throws
 * a NullPointerException when the module was built with a different view, leaving this slot null.
 */
package wj.retroaction.app.activity.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairAreaView;

public final class BaoXiuModule_ProvideRepairAreaViewFactory implements Factory<IRepairAreaView> {
  private final BaoXiuModule module;
  public BaoXiuModule_ProvideRepairAreaViewFactory(BaoXiuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRepairAreaView get() {  
    return Preconditions.checkNotNull(
        module.provideRepairAreaView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRepairAreaView> create(BaoXiuModule module) {  
    return new BaoXiuModule_ProvideRepairAreaViewFactory(module);
  }
}
