/*
 * Creates a new HomeModule on each get by pulling a view from the supplied provider; create only
 * wraps the constructor. The assert guards only when assertions are enabled.
 */
package wj.retroaction.app.activity.main_module.ioc.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import wj.retroaction.app.activity.main_module.view.HomeViewNew;

@SuppressWarnings("all")
public final class HomeModule_Factory implements Factory<HomeModule> {
  private final Provider<HomeViewNew> homeViewProvider;

  public HomeModule_Factory(Provider<HomeViewNew> homeViewProvider) {
    assert homeViewProvider != null;
    this.homeViewProvider = homeViewProvider;
  }

  @Override
  public HomeModule get() {
    return new HomeModule(homeViewProvider.get());
  }

  public static Factory<HomeModule> create(Provider<HomeViewNew> homeViewProvider) {
    return new HomeModule_Factory(homeViewProvider);
  }
}
