/*
 * Adapts CleanModule's order-detail provide method into a Factory that the component passes to the
 * order-detail presenter factory.
 */
package wj.retroaction.app.activity.service_module.clean.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.clean.view.ICleanOrderDetailView;

public final class CleanModule_ProvideCleanOrderDetailViewFactory implements Factory<ICleanOrderDetailView> {
  private final CleanModule module;

  public CleanModule_ProvideCleanOrderDetailViewFactory(CleanModule module) {
    // The assert only runs with JVM assertions enabled; otherwise a null module shows up later as
    // a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ICleanOrderDetailView get() {  
    return Preconditions.checkNotNull(
        module.provideCleanOrderDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICleanOrderDetailView> create(CleanModule module) {
    return new CleanModule_ProvideCleanOrderDetailViewFactory(module);
  }
}
