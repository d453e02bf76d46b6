/*
 * Supplies ContractView by delegating to ContractModule.provideContractView on each get. It
 * refuses a null result, so the module must have been built with a ContractView.
 */
package wj.retroaction.activity.app.service_module.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.contract.view.ContractView;

public final class ContractModule_ProvideContractViewFactory implements Factory<ContractView> {
  private final ContractModule module;

  public ContractModule_ProvideContractViewFactory(ContractModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ContractView get() {
    // Throws NullPointerException with this message when the module's mContractView is null.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContractView> create(ContractModule module) {
    return new ContractModule_ProvideContractViewFactory(module);
  }
}
