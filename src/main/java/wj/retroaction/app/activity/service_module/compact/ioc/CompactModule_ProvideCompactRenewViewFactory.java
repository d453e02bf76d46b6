/*
 * A Dagger Factory for ICompactRenewView. It holds one CompactModule and returns that module's
 * renew view on each get call, rejecting null.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.compact.view.ICompactRenewView;

public final class CompactModule_ProvideCompactRenewViewFactory implements Factory<ICompactRenewView> {
  private final CompactModule module;

  public CompactModule_ProvideCompactRenewViewFactory(CompactModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICompactRenewView get() {
    return Preconditions.checkNotNull(
        module.provideCompactRenewView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static entry point that is equivalent to the constructor; it returns a new factory for every
   * call, with no caching.
   */
  public static Factory<ICompactRenewView> create(CompactModule module) {
    return new CompactModule_ProvideCompactRenewViewFactory(module);
  }
}
