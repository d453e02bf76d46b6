/*
 * Creates a new HomeModule on every get, passing it the HomeView pulled from the stored provider
 * at that moment.
 */
package wj.retroaction.activity.app.mainmodule.ioc.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import wj.retroaction.activity.app.mainmodule.view.HomeView;

public final class HomeModule_Factory implements Factory<HomeModule> {
  private final Provider<HomeView> homeViewProvider;

  public HomeModule_Factory(Provider<HomeView> homeViewProvider) {
    assert homeViewProvider != null;
    this.homeViewProvider = homeViewProvider;
  }

  @Override
  public HomeModule get() {
    return new HomeModule(homeViewProvider.get());
  }

  public static Factory<HomeModule> create(Provider<HomeView> homeViewProvider) {
    return new HomeModule_Factory(homeViewProvider);
  }
}
