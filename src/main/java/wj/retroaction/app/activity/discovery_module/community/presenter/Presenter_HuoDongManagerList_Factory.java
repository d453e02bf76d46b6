/*
 * Creates Presenter_HuoDongManagerList through Dagger's Factory interface. It stores a
 * MembersInjector and three providers, one for the View_HuoDongManager view, one for
 * CommunityService and one for UserStorage. On each get() it builds a new presenter from the
 * providers and runs the injector over it before returning it. The static create method builds
 * this factory from the same four arguments in the same order.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongManager;

public final class Presenter_HuoDongManagerList_Factory implements Factory<Presenter_HuoDongManagerList> {
  private final MembersInjector<Presenter_HuoDongManagerList> presenter_HuoDongManagerListMembersInjector;

  private final Provider<View_HuoDongManager> view_HuoDongManagerProvider;

  private final Provider<CommunityService> communityServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  /**
   * The asserts check each argument for null only when Java assertions are enabled. Without them a
   * null is stored silently and surfaces only when get() runs.
   */
  public Presenter_HuoDongManagerList_Factory(
      MembersInjector<Presenter_HuoDongManagerList> presenter_HuoDongManagerListMembersInjector,
      Provider<View_HuoDongManager> view_HuoDongManagerProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    assert presenter_HuoDongManagerListMembersInjector != null;
    this.presenter_HuoDongManagerListMembersInjector = presenter_HuoDongManagerListMembersInjector;
    assert view_HuoDongManagerProvider != null;
    this.view_HuoDongManagerProvider = view_HuoDongManagerProvider;
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * This method asks all three providers again on every call and keeps no instance between calls.
   * It returns the result of injectMembers applied to the new presenter.
   */
  @Override
  public Presenter_HuoDongManagerList get() {
    return MembersInjectors.injectMembers(
        presenter_HuoDongManagerListMembersInjector,
        new Presenter_HuoDongManagerList(
            view_HuoDongManagerProvider.get(),
            communityServiceProvider.get(),
            userStorageProvider.get()));
  }

  public static Factory<Presenter_HuoDongManagerList> create(
      MembersInjector<Presenter_HuoDongManagerList> presenter_HuoDongManagerListMembersInjector,
      Provider<View_HuoDongManager> view_HuoDongManagerProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new Presenter_HuoDongManagerList_Factory(
        presenter_HuoDongManagerListMembersInjector,
        view_HuoDongManagerProvider,
        communityServiceProvider,
        userStorageProvider);
  }
}
