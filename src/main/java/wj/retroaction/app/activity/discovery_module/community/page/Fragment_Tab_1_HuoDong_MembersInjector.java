/*
 * Assigns Fragment_Tab_1_HuoDong.presenter from a Provider, either through an injector built by
 * create or through the static injectPresenter.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDong;

public final class Fragment_Tab_1_HuoDong_MembersInjector implements MembersInjector<Fragment_Tab_1_HuoDong> {
  private final Provider<Presenter_HuoDong> presenterProvider;

  /**
   * The assert only runs when assertions are enabled.
   */
  public Fragment_Tab_1_HuoDong_MembersInjector(Provider<Presenter_HuoDong> presenterProvider) {  assert presenterProvider != null;this.presenterProvider = presenterProvider; }

  public static MembersInjector<Fragment_Tab_1_HuoDong> create(Provider<Presenter_HuoDong> presenterProvider) {    return new Fragment_Tab_1_HuoDong_MembersInjector(presenterProvider);  }

  @Override  public void injectMembers(Fragment_Tab_1_HuoDong instance) {
    // A null target fails fast with a NullPointerException; injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches a presenter from the provider, which decides whether that presenter is new
    // or shared.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(Fragment_Tab_1_HuoDong instance, Provider<Presenter_HuoDong> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
