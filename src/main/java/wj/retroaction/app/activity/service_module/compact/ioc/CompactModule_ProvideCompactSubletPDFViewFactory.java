/*
 * Dagger factory that hands out the ICompactSubletPDFView the module provides, asking the module
 * anew on each get().
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.compact.view.ICompactSubletPDFView;

public final class CompactModule_ProvideCompactSubletPDFViewFactory implements Factory<ICompactSubletPDFView> {
  private final CompactModule module;

  public CompactModule_ProvideCompactSubletPDFViewFactory(CompactModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICompactSubletPDFView get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideCompactSubletPDFView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but returns the factory as its interface type.
   */
  public static Factory<ICompactSubletPDFView> create(CompactModule module) {
    return new CompactModule_ProvideCompactSubletPDFViewFactory(module);
  }
}
