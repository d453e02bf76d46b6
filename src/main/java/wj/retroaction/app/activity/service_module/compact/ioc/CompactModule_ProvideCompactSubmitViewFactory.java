/*
 * Wraps CompactModule.provideCompactSubmitView as a Dagger Factory, so a component can ask for the
 * submit view whenever it needs one; each get call goes back to the module, with nothing cached
 * here.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.compact.view.ICompactSubmitView;

public final class CompactModule_ProvideCompactSubmitViewFactory implements Factory<ICompactSubmitView> {
  private final CompactModule module;

  public CompactModule_ProvideCompactSubmitViewFactory(CompactModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICompactSubmitView get() {
    // A null from the module throws here.
    return Preconditions.checkNotNull(
        module.provideCompactSubmitView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICompactSubmitView> create(CompactModule module) {
    return new CompactModule_ProvideCompactSubmitViewFactory(module);
  }
}
