/*
 * Gives a Dagger component the detail view through a Factory: get forwards to
 * CompactModule.provideICompactDetailView each time and keeps no result.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.compact.view.ICompactDetailView;

public final class CompactModule_ProvideICompactDetailViewFactory implements Factory<ICompactDetailView> {
  private final CompactModule module;

  public CompactModule_ProvideICompactDetailViewFactory(CompactModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICompactDetailView get() {
    // A null result throws NullPointerException here rather than being injected, since the
    // provider method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideICompactDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICompactDetailView> create(CompactModule module) {
    return new CompactModule_ProvideICompactDetailViewFactory(module);
  }
}
