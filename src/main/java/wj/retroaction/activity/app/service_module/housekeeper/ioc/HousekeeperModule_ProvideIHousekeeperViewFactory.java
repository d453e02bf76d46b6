/*
 * Wraps HousekeeperModule.provideIHousekeeperView as a Dagger Factory, so each get returns the
 * view the module was built with.
 */
package wj.retroaction.activity.app.service_module.housekeeper.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.service_module.housekeeper.view.IHousekeeperView;

public final class HousekeeperModule_ProvideIHousekeeperViewFactory implements Factory<IHousekeeperView> {
  private final HousekeeperModule module;

  public HousekeeperModule_ProvideIHousekeeperViewFactory(HousekeeperModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IHousekeeperView get() {
    // The module's constructor accepts a null view, so a null view is only rejected here, on the
    // first request, with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideIHousekeeperView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHousekeeperView> create(HousekeeperModule module) {
    return new HousekeeperModule_ProvideIHousekeeperViewFactory(module);
  }
}
