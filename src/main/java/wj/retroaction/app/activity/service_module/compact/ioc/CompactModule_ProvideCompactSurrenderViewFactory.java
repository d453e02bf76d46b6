/*
 * Turns CompactModule.provideCompactSurrenderView into a Factory a Dagger component can hold;
 * create and the constructor do the same thing, and get forwards to the module each time it is
 * called.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.compact.view.ICompactSurrenderView;

public final class CompactModule_ProvideCompactSurrenderViewFactory implements Factory<ICompactSurrenderView> {
  private final CompactModule module;

  public CompactModule_ProvideCompactSurrenderViewFactory(CompactModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICompactSurrenderView get() {
    // A module returning null makes this throw.
    return Preconditions.checkNotNull(
        module.provideCompactSurrenderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICompactSurrenderView> create(CompactModule module) {
    return new CompactModule_ProvideCompactSurrenderViewFactory(module);
  }
}
