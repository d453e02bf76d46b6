/*
 * Dagger factory for the IRepairProgressView binding, reading it from
 * BaoXiuModule.provideRepairProgressView.
 */
package wj.retroaction.app.activity.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairProgressView;

public final class BaoXiuModule_ProvideRepairProgressViewFactory implements Factory<IRepairProgressView> {
  private final BaoXiuModule module;

  public BaoXiuModule_ProvideRepairProgressViewFactory(BaoXiuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRepairProgressView get() {  
    // Throws a NullPointerException with this message when the module was not constructed with a
    // progress view, since that field is then null.
    return Preconditions.checkNotNull(
        module.provideRepairProgressView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRepairProgressView> create(BaoXiuModule module) {  
    return new BaoXiuModule_ProvideRepairProgressViewFactory(module);
  }
}
