/*
 * A Dagger Factory for ICompactSendPDFView. create or the constructor stores the module, and get
 * delegates to provideCompactSendPDFView.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.compact.view.ICompactSendPDFView;

public final class CompactModule_ProvideCompactSendPDFViewFactory implements Factory<ICompactSendPDFView> {
  private final CompactModule module;

  public CompactModule_ProvideCompactSendPDFViewFactory(CompactModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICompactSendPDFView get() {
    // The same stored view is returned on each call; a null view throws NullPointerException with
    // this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideCompactSendPDFView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICompactSendPDFView> create(CompactModule module) {
    return new CompactModule_ProvideCompactSendPDFViewFactory(module);
  }
}
