/*
 * Wraps CleanModule.provideCleanQueryView in a Factory that supplies ICleanQueryView to the query
 * presenter.
 */
package wj.retroaction.app.activity.service_module.clean.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.clean.view.ICleanQueryView;

public final class CleanModule_ProvideCleanQueryViewFactory implements Factory<ICleanQueryView> {
  private final CleanModule module;

  public CleanModule_ProvideCleanQueryViewFactory(CleanModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICleanQueryView get() {  
    // Each call re-reads the module field, so it returns the same view reference every time, or
    // throws if it was never set.
    return Preconditions.checkNotNull(
        module.provideCleanQueryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICleanQueryView> create(CleanModule module) {
    return new CleanModule_ProvideCleanQueryViewFactory(module);
  }
}
