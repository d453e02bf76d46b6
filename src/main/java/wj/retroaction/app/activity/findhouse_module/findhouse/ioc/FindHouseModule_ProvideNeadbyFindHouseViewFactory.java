/*
 * Turns the module's provideNeadbyFindHouseView into a Factory of NearbyFindHouseView and calls it
 * anew on each get.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.findhouse_module.findhouse.view.NearbyFindHouseView;

public final class FindHouseModule_ProvideNeadbyFindHouseViewFactory
    implements Factory<NearbyFindHouseView> {

  private final FindHouseModule module;

  public FindHouseModule_ProvideNeadbyFindHouseViewFactory(FindHouseModule module) {
    // Guarded only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public NearbyFindHouseView get() { 
    // The null check runs after the module call, so any side effects of that call happen even when
    // the check then throws.
    return Preconditions.checkNotNull(
        module.provideNeadbyFindHouseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NearbyFindHouseView> create(FindHouseModule module) {
    return new FindHouseModule_ProvideNeadbyFindHouseViewFactory(module);
  }
}
