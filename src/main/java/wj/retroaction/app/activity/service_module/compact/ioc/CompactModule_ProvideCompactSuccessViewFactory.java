/*
 * Lets a Dagger component obtain the success view through the Factory interface by passing each
 * get call to CompactModule.provideCompactSuccessView; the factory keeps no instance of its own.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.compact.view.ICompactSuccessView;

public final class CompactModule_ProvideCompactSuccessViewFactory implements Factory<ICompactSuccessView> {
  private final CompactModule module;

  public CompactModule_ProvideCompactSuccessViewFactory(CompactModule module) {
    // Checked only with assertions enabled; a null module otherwise fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ICompactSuccessView get() {
    return Preconditions.checkNotNull(
        module.provideCompactSuccessView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICompactSuccessView> create(CompactModule module) {
    return new CompactModule_ProvideCompactSuccessViewFactory(module);
  }
}
