/*
 * Factory returning the IFindHouseDetailView held by a FindHouseModule, read fresh from the module
 * on each get(). It works only when the module came from the IFindHouseDetailView constructor.
 */
package wj.retroaction.activity.app.findhouse_module.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.findhouse_module.view.IFindHouseDetailView;

public final class FindHouseModule_ProvideIFindHouseDetailViewFactory
    implements Factory<IFindHouseDetailView> {
  private final FindHouseModule module;

  public FindHouseModule_ProvideIFindHouseDetailViewFactory(FindHouseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IFindHouseDetailView get() {
    // Any other constructor leaves the field null, so this check throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideIFindHouseDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFindHouseDetailView> create(FindHouseModule module) {
    return new FindHouseModule_ProvideIFindHouseDetailViewFactory(module);
  }
}
