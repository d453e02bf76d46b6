/*
 * A Dagger Factory that hands out a CompactModule's ICompactApplyDetailView. create or the
 * constructor binds the module, and each get call delegates to provideCompactApplyDetailView.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.compact.view.ICompactApplyDetailView;

public final class CompactModule_ProvideCompactApplyDetailViewFactory implements Factory<ICompactApplyDetailView> {
  private final CompactModule module;

  public CompactModule_ProvideCompactApplyDetailViewFactory(CompactModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICompactApplyDetailView get() {
    // Throws NullPointerException with this message if the module was not built with an
    // apply-detail view, so the problem shows up at injection.
    return Preconditions.checkNotNull(
        module.provideCompactApplyDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICompactApplyDetailView> create(CompactModule module) {
    return new CompactModule_ProvideCompactApplyDetailViewFactory(module);
  }
}
