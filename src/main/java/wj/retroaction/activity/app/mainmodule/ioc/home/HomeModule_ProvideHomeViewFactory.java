/*
 * Supplies the HomeView held by a HomeModule, and rejects a null view at each get.
 */
package wj.retroaction.activity.app.mainmodule.ioc.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import wj.retroaction.activity.app.mainmodule.view.HomeView;

public final class HomeModule_ProvideHomeViewFactory implements Factory<HomeView> {
  private final HomeModule module;

  public HomeModule_ProvideHomeViewFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeView get() {
    // If the module was built with a null view, every get fails here rather than returning null.
    return Preconditions.checkNotNull(
        module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeView> create(HomeModule module) {
    return new HomeModule_ProvideHomeViewFactory(module);
  }
}
