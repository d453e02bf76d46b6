/*
 * Supplies an ICompactManageView to a Dagger component by calling
 * CompactModule.provideContractView on each get; nothing is stored but the module.
 */
package wj.retroaction.app.activity.service_module.compact.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.compact.view.ICompactManageView;

public final class CompactModule_ProvideContractViewFactory implements Factory<ICompactManageView> {
  private final CompactModule module;

  public CompactModule_ProvideContractViewFactory(CompactModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICompactManageView get() {
    // Throws NullPointerException with the message below if the module returns null, so a missing
    // view surfaces at injection.
    return Preconditions.checkNotNull(
        module.provideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICompactManageView> create(CompactModule module) {
    return new CompactModule_ProvideContractViewFactory(module);
  }
}
