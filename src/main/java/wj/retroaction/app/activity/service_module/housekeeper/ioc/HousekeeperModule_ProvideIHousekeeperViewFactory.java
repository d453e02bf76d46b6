/*
 * Hands out the view the module was built with. get() returns the module's stored
 * IHousekeeperView, and if that is null it throws a NullPointerException with the given message
 * instead.
 */
package wj.retroaction.app.activity.service_module.housekeeper.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.app.activity.service_module.housekeeper.view.IHousekeeperView;

public final class HousekeeperModule_ProvideIHousekeeperViewFactory
    implements Factory<IHousekeeperView> {
  private final HousekeeperModule module;

  public HousekeeperModule_ProvideIHousekeeperViewFactory(HousekeeperModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IHousekeeperView get() {
    return Preconditions.checkNotNull(
        module.provideIHousekeeperView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHousekeeperView> create(HousekeeperModule module) {
    return new HousekeeperModule_ProvideIHousekeeperViewFactory(module);
  }
}
