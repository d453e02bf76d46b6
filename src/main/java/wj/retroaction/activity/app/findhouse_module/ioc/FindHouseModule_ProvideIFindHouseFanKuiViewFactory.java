/*
 * Factory returning the IFindHouseFanKuiView stored in a FindHouseModule. Each get() reads the
 * field again, and the result is non-null only if the module was built with that view.
 */
package wj.retroaction.activity.app.findhouse_module.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.findhouse_module.view.IFindHouseFanKuiView;

public final class FindHouseModule_ProvideIFindHouseFanKuiViewFactory
    implements Factory<IFindHouseFanKuiView> {
  private final FindHouseModule module;

  public FindHouseModule_ProvideIFindHouseFanKuiViewFactory(FindHouseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IFindHouseFanKuiView get() {
    // With the field unset, checkNotNull throws NullPointerException carrying this message rather
    // than injecting null.
    return Preconditions.checkNotNull(
        module.provideIFindHouseFanKuiView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFindHouseFanKuiView> create(FindHouseModule module) {
    return new FindHouseModule_ProvideIFindHouseFanKuiViewFactory(module);
  }
}
