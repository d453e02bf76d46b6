/*
 * Adapts the module's provideFindHouseView method to Dagger's Factory interface. Each get call
 * asks the module afresh for a FindHouseView and rejects a null result.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.findhouse_module.findhouse.view.FindHouseView;

public final class FindHouseModule_ProvideFindHouseViewFactory
    implements Factory<FindHouseView> {

  private final FindHouseModule module;

  public FindHouseModule_ProvideFindHouseViewFactory(FindHouseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FindHouseView get() { 
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null.
    return Preconditions.checkNotNull(
        module.provideFindHouseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindHouseView> create(FindHouseModule module) {
    return new FindHouseModule_ProvideFindHouseViewFactory(module);
  }
}
