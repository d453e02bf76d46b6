/*
 * A Dagger Factory for ICompactCancelReasonView. It keeps one CompactModule and, on each get call,
 * returns whatever provideCompactCancelReasonView gives, after a null check.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.compact.view.ICompactCancelReasonView;

public final class CompactModule_ProvideCompactCancelReasonViewFactory implements Factory<ICompactCancelReasonView> {
  private final CompactModule module;

  public CompactModule_ProvideCompactCancelReasonViewFactory(CompactModule module) {
    // The assert runs only when JVM assertions are enabled; otherwise a null module is accepted
    // here and only fails later, when get is called.
    assert module != null;
    this.module = module;
  }

  @Override
  public ICompactCancelReasonView get() {
    return Preconditions.checkNotNull(
        module.provideCompactCancelReasonView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICompactCancelReasonView> create(CompactModule module) {
    return new CompactModule_ProvideCompactCancelReasonViewFactory(module);
  }
}
