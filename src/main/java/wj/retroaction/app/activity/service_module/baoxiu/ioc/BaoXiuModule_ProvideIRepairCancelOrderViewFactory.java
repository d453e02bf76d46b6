/*
 * Dagger factory that exposes the IRepairCancelOrderView held by a BaoXiuModule as a Factory the
 * component can call.
 */
package wj.retroaction.app.activity.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairCancelOrderView;

public final class BaoXiuModule_ProvideIRepairCancelOrderViewFactory implements Factory<IRepairCancelOrderView> {
  private final BaoXiuModule module;
  /**
   * The assert stops a null module only when assertions are enabled; without them a null module
   * shows up as a NullPointerException on the first get().
   */
  public BaoXiuModule_ProvideIRepairCancelOrderViewFactory(BaoXiuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRepairCancelOrderView get() {  
    return Preconditions.checkNotNull(
        module.provideIRepairCancelOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRepairCancelOrderView> create(BaoXiuModule module) {  
    return new BaoXiuModule_ProvideIRepairCancelOrderViewFactory(module);
  }
}
