/*
 * Supplies an IFindHouseDetailView by calling the module's provideIFindHouseDetailView once per
 * get with no caching, so the module decides whether callers share one view.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseDetailView;

public final class FindHouseModule_ProvideIFindHouseDetailViewFactory
    implements Factory<IFindHouseDetailView> {

  private final FindHouseModule module;

  public FindHouseModule_ProvideIFindHouseDetailViewFactory(FindHouseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IFindHouseDetailView get() { 
    // Fails with a NullPointerException, not a null return, if the module yields no view.
    return Preconditions.checkNotNull(
        module.provideIFindHouseDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFindHouseDetailView> create(FindHouseModule module) {
    return new FindHouseModule_ProvideIFindHouseDetailViewFactory(module);
  }
}
