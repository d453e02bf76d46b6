/*
 * Dagger factory for IRepairDetailView; get() returns the module's stored detail view and fails
 * with a NullPointerException if that module came from another constructor, so an activity needing
 * this view must pass it to BaoXiuModule.
 */
package wj.retroaction.app.activity.service_module.baoxiu.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairDetailView;

public final class BaoXiuModule_ProvideIRepairDetailViewFactory implements Factory<IRepairDetailView> {
  private final BaoXiuModule module;
  public BaoXiuModule_ProvideIRepairDetailViewFactory(BaoXiuModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRepairDetailView get() {  
    return Preconditions.checkNotNull(
        module.provideIRepairDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRepairDetailView> create(BaoXiuModule module) {  
    return new BaoXiuModule_ProvideIRepairDetailViewFactory(module);
  }
}
