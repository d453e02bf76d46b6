/*
 * Supplies the query fragment view from CleanModule as a Factory for
 * CleanQueryFragmentPresenter_Factory in DaggerICleanComponent.
 */
package wj.retroaction.activity.app.service_module.clean.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.clean.view.ICleanQueryFragmentView;

public final class CleanModule_ProvideCleanQueryFragmentViewFactory implements Factory<ICleanQueryFragmentView> {
  private final CleanModule module;

  public CleanModule_ProvideCleanQueryFragmentViewFactory(CleanModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICleanQueryFragmentView get() {
    // Each get reads the module again. A null result, as when the module was built for another
    // view, throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideCleanQueryFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICleanQueryFragmentView> create(CleanModule module) {
    return new CleanModule_ProvideCleanQueryFragmentViewFactory(module);
  }
}
