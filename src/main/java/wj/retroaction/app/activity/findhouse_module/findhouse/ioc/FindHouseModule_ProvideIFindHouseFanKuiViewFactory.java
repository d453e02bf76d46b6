/*
 * Wraps the module's provideIFindHouseFanKuiView as a Factory for IFindHouseFanKuiView and rejects
 * null results.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseFanKuiView;

public final class FindHouseModule_ProvideIFindHouseFanKuiViewFactory
    implements Factory<IFindHouseFanKuiView> {

  private final FindHouseModule module;

  public FindHouseModule_ProvideIFindHouseFanKuiViewFactory(FindHouseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IFindHouseFanKuiView get() { 
    return Preconditions.checkNotNull(
        module.provideIFindHouseFanKuiView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor. The returned factory holds the module for
   * its whole life and calls it on every get.
   */
  public static Factory<IFindHouseFanKuiView> create(FindHouseModule module) {
    return new FindHouseModule_ProvideIFindHouseFanKuiViewFactory(module);
  }
}
