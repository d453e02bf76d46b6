/*
 * Factory that returns the FindHouseView stored in a FindHouseModule and rejects null. It reads
 * the module field on each get(), so it reflects whatever the module holds at that moment.
 */
package wj.retroaction.activity.app.findhouse_module.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.findhouse_module.view.FindHouseView;

public final class FindHouseModule_ProvideFindHouseViewFactory
    implements Factory<FindHouseView> {
  private final FindHouseModule module;

  public FindHouseModule_ProvideFindHouseViewFactory(FindHouseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FindHouseView get() {
    // Null here means the module was built through a constructor other than the FindHouseView one.
    return Preconditions.checkNotNull(
        module.provideFindHouseView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindHouseView> create(FindHouseModule module) {
    return new FindHouseModule_ProvideFindHouseViewFactory(module);
  }
}
