/*
 * Wraps CleanModule.provideCleanOrderView in a Factory so the component can supply ICleanOrderView
 * to the order presenter.
 */
package wj.retroaction.app.activity.service_module.clean.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.clean.view.ICleanOrderView;

public final class CleanModule_ProvideCleanOrderViewFactory implements Factory<ICleanOrderView> {
  private final CleanModule module;

  public CleanModule_ProvideCleanOrderViewFactory(CleanModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICleanOrderView get() {  
    // The module is asked again on every call; a module built for another screen returns null here
    // and this throws.
    return Preconditions.checkNotNull(
        module.provideCleanOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICleanOrderView> create(CleanModule module) {
    return new CleanModule_ProvideCleanOrderViewFactory(module);
  }
}
