/*
 * Supplies RenterInfoView by delegating to ContractModule.provideRenterInfoView on each get. It
 * refuses a null result, so only a module built with a RenterInfoView works here.
 */
package wj.retroaction.activity.app.service_module.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.contract.view.RenterInfoView;

public final class ContractModule_ProvideRenterInfoViewFactory
    implements Factory<RenterInfoView> {
  private final ContractModule module;

  public ContractModule_ProvideRenterInfoViewFactory(ContractModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RenterInfoView get() {
    // Throws NullPointerException with this message when the module's renterInfoView field is
    // null.
    return Preconditions.checkNotNull(
        module.provideRenterInfoView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RenterInfoView> create(ContractModule module) {
    return new ContractModule_ProvideRenterInfoViewFactory(module);
  }
}
