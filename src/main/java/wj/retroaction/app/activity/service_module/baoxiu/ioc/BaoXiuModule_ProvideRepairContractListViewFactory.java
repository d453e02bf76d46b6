/*
 * Dagger factory that gives the component the IRepairContractListView stored in a BaoXiuModule.
 */
package wj.retroaction.app.activity.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairContractListView;

public final class BaoXiuModule_ProvideRepairContractListViewFactory implements Factory<IRepairContractListView> {
  private final BaoXiuModule module;
  public BaoXiuModule_ProvideRepairContractListViewFactory(BaoXiuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRepairContractListView get() {  
    return Preconditions.checkNotNull(
        module.provideRepairContractListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses to wrap its module; each call makes a new factory over
   * the same module, and the view is not looked up until get().
   */
  public static Factory<IRepairContractListView> create(BaoXiuModule module) {  
    return new BaoXiuModule_ProvideRepairContractListViewFactory(module);
  }
}
