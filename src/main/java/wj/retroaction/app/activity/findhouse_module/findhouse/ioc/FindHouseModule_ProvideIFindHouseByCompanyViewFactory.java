/*
 * Supplies an IFindHouseByCompanyView by delegating each get call to the module's
 * provideIFindHouseByCompanyView, which takes no arguments.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseByCompanyView;

public final class FindHouseModule_ProvideIFindHouseByCompanyViewFactory
    implements Factory<IFindHouseByCompanyView> {

  private final FindHouseModule module;

  public FindHouseModule_ProvideIFindHouseByCompanyViewFactory(FindHouseModule module) {
    // Checked only with assertions enabled. A null module otherwise surfaces as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IFindHouseByCompanyView get() { 
    // A null view from the module becomes an immediate NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideIFindHouseByCompanyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFindHouseByCompanyView> create(FindHouseModule module) {
    return new FindHouseModule_ProvideIFindHouseByCompanyViewFactory(module);
  }
}
