/*
 * Makes CompactModule.provideICompactInstallmentView available as a Dagger Factory; it is built
 * through create or the constructor, and each get call reaches the module again.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.compact.view.ICompactInstallmentView;

public final class CompactModule_ProvideICompactInstallmentViewFactory implements Factory<ICompactInstallmentView> {
  private final CompactModule module;

  public CompactModule_ProvideICompactInstallmentViewFactory(CompactModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICompactInstallmentView get() {
    // Null is not allowed back from the module; it throws with the message below.
    return Preconditions.checkNotNull(
        module.provideICompactInstallmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICompactInstallmentView> create(CompactModule module) {
    return new CompactModule_ProvideICompactInstallmentViewFactory(module);
  }
}
