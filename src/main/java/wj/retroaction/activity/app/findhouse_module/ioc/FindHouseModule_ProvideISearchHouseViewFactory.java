/*
 * Factory handing out the ISearchHouseView that a FindHouseModule received through its
 * ISearchHouseView constructor, checked against null on every get().
 */
package wj.retroaction.activity.app.findhouse_module.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.findhouse_module.view.ISearchHouseView;

public final class FindHouseModule_ProvideISearchHouseViewFactory
    implements Factory<ISearchHouseView> {
  private final FindHouseModule module;

  public FindHouseModule_ProvideISearchHouseViewFactory(FindHouseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ISearchHouseView get() {
    // A module built through the no-argument constructor or any other view constructor makes this
    // throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideISearchHouseView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISearchHouseView> create(FindHouseModule module) {
    return new FindHouseModule_ProvideISearchHouseViewFactory(module);
  }
}
