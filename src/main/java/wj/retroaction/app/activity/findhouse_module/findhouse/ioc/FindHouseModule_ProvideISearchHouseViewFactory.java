/*
 * Exposes the module's provideISearchHouseView as a Factory for ISearchHouseView. get holds no
 * state of its own beyond the module reference.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.findhouse_module.findhouse.view.ISearchHouseView;

public final class FindHouseModule_ProvideISearchHouseViewFactory
    implements Factory<ISearchHouseView> {

  private final FindHouseModule module;

  public FindHouseModule_ProvideISearchHouseViewFactory(FindHouseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ISearchHouseView get() { 
    // Any null from the module becomes a NullPointerException with the fixed message below, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideISearchHouseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISearchHouseView> create(FindHouseModule module) {
    return new FindHouseModule_ProvideISearchHouseViewFactory(module);
  }
}
