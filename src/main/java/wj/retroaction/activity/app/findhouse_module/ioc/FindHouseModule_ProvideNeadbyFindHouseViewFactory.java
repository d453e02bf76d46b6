/*
 * Factory returning the NearbyFindHouseView kept in a FindHouseModule, delegating to
 * provideNeadbyFindHouseView on each get() and refusing null.
 */
package wj.retroaction.activity.app.findhouse_module.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.findhouse_module.view.NearbyFindHouseView;

public final class FindHouseModule_ProvideNeadbyFindHouseViewFactory
    implements Factory<NearbyFindHouseView> {
  private final FindHouseModule module;

  public FindHouseModule_ProvideNeadbyFindHouseViewFactory(FindHouseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NearbyFindHouseView get() {
    // Null here means the module was made without a NearbyFindHouseView, and the check raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNeadbyFindHouseView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NearbyFindHouseView> create(FindHouseModule module) {
    return new FindHouseModule_ProvideNeadbyFindHouseViewFactory(module);
  }
}
