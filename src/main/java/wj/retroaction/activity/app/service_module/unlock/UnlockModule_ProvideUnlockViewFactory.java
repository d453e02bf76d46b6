/*
 * Dagger factory that returns the UnlockView stored in UnlockModule on every get call, and fails
 * with the shown message if the module returns null.
 */
package wj.retroaction.activity.app.service_module.unlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnlockModule_ProvideUnlockViewFactory implements Factory<UnlockView> {
  private final UnlockModule module;

  public UnlockModule_ProvideUnlockViewFactory(UnlockModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UnlockView get() {
    return Preconditions.checkNotNull(
        module.provideUnlockView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnlockView> create(UnlockModule module) {
    return new UnlockModule_ProvideUnlockViewFactory(module);
  }
}
