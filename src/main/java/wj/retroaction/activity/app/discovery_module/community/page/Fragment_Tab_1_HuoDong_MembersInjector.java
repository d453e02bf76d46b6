/*
 * Sets the presenter field of a Fragment_Tab_1_HuoDong from a Presenter_HuoDong provider, either
 * through the MembersInjector instance (injectMembers, made by create) or through the static
 * injectPresenter helper. Both paths call the provider's get once per injection.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDong;

public final class Fragment_Tab_1_HuoDong_MembersInjector implements MembersInjector<Fragment_Tab_1_HuoDong> {
  private final Provider<Presenter_HuoDong> presenterProvider;

  public Fragment_Tab_1_HuoDong_MembersInjector(Provider<Presenter_HuoDong> presenterProvider) {  
    // The check applies only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Fragment_Tab_1_HuoDong> create(Provider<Presenter_HuoDong> presenterProvider) {  
    return new Fragment_Tab_1_HuoDong_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Fragment_Tab_1_HuoDong instance) {  
    // A null target fails at once with this message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      Fragment_Tab_1_HuoDong instance, Provider<Presenter_HuoDong> presenterProvider) {
    // Unlike injectMembers, this path has no null check on the instance.
    instance.presenter = presenterProvider.get();
  }
}
