/*
 * Supplies FeiYongView by delegating to ContractModule.provideFeiYongView on each get. It refuses
 * a null result, so the module must have been built with a FeiYongView.
 */
package wj.retroaction.activity.app.service_module.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.contract.view.FeiYongView;

public final class ContractModule_ProvideFeiYongViewFactory implements Factory<FeiYongView> {
  private final ContractModule module;

  public ContractModule_ProvideFeiYongViewFactory(ContractModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeiYongView get() {
    // Throws NullPointerException with this message when the module's mFeiYongView is null.
    return Preconditions.checkNotNull(
        module.provideFeiYongView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeiYongView> create(ContractModule module) {
    return new ContractModule_ProvideFeiYongViewFactory(module);
  }
}
