/*
 * Turns CleanModule's query-fragment view provide method into a Factory that feeds the fragment's
 * presenter.
 */
package wj.retroaction.app.activity.service_module.clean.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.clean.view.ICleanQueryFragmentView;

public final class CleanModule_ProvideCleanQueryFragmentViewFactory implements Factory<ICleanQueryFragmentView> {
  private final CleanModule module;

  public CleanModule_ProvideCleanQueryFragmentViewFactory(CleanModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICleanQueryFragmentView get() {  
    // Succeeds only when the shared module was built with an ICleanQueryFragmentView; any other
    // constructor leaves that field null and this check throws.
    return Preconditions.checkNotNull(
        module.provideCleanQueryFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICleanQueryFragmentView> create(CleanModule module) {
    return new CleanModule_ProvideCleanQueryFragmentViewFactory(module);
  }
}
