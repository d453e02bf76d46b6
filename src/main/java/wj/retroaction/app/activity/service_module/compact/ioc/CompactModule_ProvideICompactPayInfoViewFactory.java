/*
 * Wraps CompactModule.provideICompactPayInfoView in a Factory so a Dagger component can fetch the
 * pay-info view on demand; no instance is cached, so each get asks the module.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.compact.view.ICompactPayInfoView;

public final class CompactModule_ProvideICompactPayInfoViewFactory implements Factory<ICompactPayInfoView> {
  private final CompactModule module;

  public CompactModule_ProvideICompactPayInfoViewFactory(CompactModule module) {
    assert module != null;
    // The field is final and set once, so one factory always uses the same module.
    this.module = module;
  }

  @Override
  public ICompactPayInfoView get() {
    return Preconditions.checkNotNull(
        module.provideICompactPayInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICompactPayInfoView> create(CompactModule module) {
    return new CompactModule_ProvideICompactPayInfoViewFactory(module);
  }
}
