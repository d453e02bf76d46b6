/*
 * Produces Presenter_HuoDong instances for Dagger. The constructor keeps a members injector and
 * three providers, one for the View_HuoDong view, one for the service and one for the user
 * storage. get() builds a fresh presenter from them on each call and then runs the injector.
 * create is a static shortcut to the constructor with the same argument order.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDong;

public final class Presenter_HuoDong_Factory implements Factory<Presenter_HuoDong> {
  private final MembersInjector<Presenter_HuoDong> presenter_HuoDongMembersInjector;

  private final Provider<View_HuoDong> huoDongViewProvider;

  private final Provider<CommunityService> communityServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  /**
   * The asserts run only when Java assertions are enabled. Otherwise a null argument is stored and
   * fails only when get() dereferences it.
   */
  public Presenter_HuoDong_Factory(
      MembersInjector<Presenter_HuoDong> presenter_HuoDongMembersInjector,
      Provider<View_HuoDong> huoDongViewProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    assert presenter_HuoDongMembersInjector != null;
    this.presenter_HuoDongMembersInjector = presenter_HuoDongMembersInjector;
    assert huoDongViewProvider != null;
    this.huoDongViewProvider = huoDongViewProvider;
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * The view, service and storage providers are read in that order each time, and nothing is
   * cached. The result is what injectMembers returns for the new presenter.
   */
  @Override
  public Presenter_HuoDong get() {
    return MembersInjectors.injectMembers(
        presenter_HuoDongMembersInjector,
        new Presenter_HuoDong(
            huoDongViewProvider.get(),
            communityServiceProvider.get(),
            userStorageProvider.get()));
  }

  public static Factory<Presenter_HuoDong> create(
      MembersInjector<Presenter_HuoDong> presenter_HuoDongMembersInjector,
      Provider<View_HuoDong> huoDongViewProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new Presenter_HuoDong_Factory(
        presenter_HuoDongMembersInjector,
        huoDongViewProvider,
        communityServiceProvider,
        userStorageProvider);
  }
}
