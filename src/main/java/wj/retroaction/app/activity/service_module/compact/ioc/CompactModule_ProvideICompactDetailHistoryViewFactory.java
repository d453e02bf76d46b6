/*
 * Adapts CompactModule.provideICompactDetailHistoryView to Dagger's Factory so a component can
 * request the detail-history view; the single module reference is fixed at construction and every
 * get asks it anew.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.compact.view.ICompactDetailHistoryView;

public final class CompactModule_ProvideICompactDetailHistoryViewFactory implements Factory<ICompactDetailHistoryView> {
  private final CompactModule module;

  public CompactModule_ProvideICompactDetailHistoryViewFactory(CompactModule module) {
    // Skipped when assertions are off, leaving a null module to fail at get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ICompactDetailHistoryView get() {
    return Preconditions.checkNotNull(
        module.provideICompactDetailHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICompactDetailHistoryView> create(CompactModule module) {
    return new CompactModule_ProvideICompactDetailHistoryViewFactory(module);
  }
}
