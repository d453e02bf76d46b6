/*
 * Exposes CompactModule.provideCompactSurrenderReasonView to a Dagger component as a Factory; the
 * module is bound once in the constructor and asked again on every get, so whether callers share
 * one view depends on the module.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.compact.view.ICompactSurrenderReasonView;

public final class CompactModule_ProvideCompactSurrenderReasonViewFactory implements Factory<ICompactSurrenderReasonView> {
  private final CompactModule module;

  public CompactModule_ProvideCompactSurrenderReasonViewFactory(CompactModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICompactSurrenderReasonView get() {
    // Null results are rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCompactSurrenderReasonView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICompactSurrenderReasonView> create(CompactModule module) {
    return new CompactModule_ProvideCompactSurrenderReasonViewFactory(module);
  }
}
