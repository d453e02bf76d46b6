/*
 * Supplies Presenter_HuoDong_Pay through Dagger's Factory interface, pairing a members injector
 * with providers for the join-details view, the community service and user storage. Each call to
 * get() pulls fresh values from the three providers, creates a new presenter and passes it through
 * the members injector. No instance is kept between calls.
 */
package wj.retroaction.activity.app.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongDetailsJoin;

public final class Presenter_HuoDong_Pay_Factory implements Factory<Presenter_HuoDong_Pay> {
  /**
   * Applied to each new presenter after construction, for any field or method injection the
   * presenter declares.
   */
  private final MembersInjector<Presenter_HuoDong_Pay> presenter_HuoDong_PayMembersInjector;

  private final Provider<View_HuoDongDetailsJoin> view_HuoDongDetailsJoinProvider;

  private final Provider<CommunityService> communityServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  public Presenter_HuoDong_Pay_Factory(
      MembersInjector<Presenter_HuoDong_Pay> presenter_HuoDong_PayMembersInjector,
      Provider<View_HuoDongDetailsJoin> view_HuoDongDetailsJoinProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // The assertions guard against a null injector or null providers only when run with -ea; in a
    // normal run these checks are skipped.
    assert presenter_HuoDong_PayMembersInjector != null;
    this.presenter_HuoDong_PayMembersInjector = presenter_HuoDong_PayMembersInjector;
    assert view_HuoDongDetailsJoinProvider != null;
    this.view_HuoDongDetailsJoinProvider = view_HuoDongDetailsJoinProvider;
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public Presenter_HuoDong_Pay get() {
    // The providers are queried in the order view, service, storage, which matches the presenter
    // constructor's parameters.
    return MembersInjectors.injectMembers(
        presenter_HuoDong_PayMembersInjector,
        new Presenter_HuoDong_Pay(
            view_HuoDongDetailsJoinProvider.get(),
            communityServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Convenience static creator, equivalent to calling the constructor directly.
   */
  public static Factory<Presenter_HuoDong_Pay> create(
      MembersInjector<Presenter_HuoDong_Pay> presenter_HuoDong_PayMembersInjector,
      Provider<View_HuoDongDetailsJoin> view_HuoDongDetailsJoinProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new Presenter_HuoDong_Pay_Factory(
        presenter_HuoDong_PayMembersInjector,
        view_HuoDongDetailsJoinProvider,
        communityServiceProvider,
        userStorageProvider);
  }
}
