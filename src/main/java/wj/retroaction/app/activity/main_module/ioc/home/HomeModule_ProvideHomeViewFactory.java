/*
 * Provider that forwards to HomeModule.provideHomeView on each get; since the module returns the
 * view it was built with, every call yields that same instance.
 */
package wj.retroaction.app.activity.main_module.ioc.home;

import dagger.internal.Factory;

import wj.retroaction.app.activity.main_module.view.HomeViewNew;

@SuppressWarnings("all")
public final class HomeModule_ProvideHomeViewFactory implements Factory<HomeViewNew> {
  private final HomeModule module;

  public HomeModule_ProvideHomeViewFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeViewNew get() {
    HomeViewNew provided = module.provideHomeView();
    // A module built with a null view fails here with NullPointerException on every get.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeViewNew> create(HomeModule module) {
    return new HomeModule_ProvideHomeViewFactory(module);
  }
}
