/*
 * Builds Presenter_HuoDong_Pay instances for Dagger. Each get call asks the view, CommunityService
 * and UserStorage providers for values and passes them to the presenter's constructor. It then
 * hands the new object to the stored MembersInjector before returning it. The static create method
 * simply wraps the constructor.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongDetailsJoin;

public final class Presenter_HuoDong_Pay_Factory implements Factory<Presenter_HuoDong_Pay> {
  /**
   * Runs on each presenter after its constructor, through MembersInjectors.injectMembers.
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
    // Null checks here hold only with assertions enabled; without them a null provider fails
    // later, inside get.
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
    // A new presenter is built on every call. Whether the view, service and storage objects are
    // shared between calls depends on what each provider returns.
    return MembersInjectors.injectMembers(
        presenter_HuoDong_PayMembersInjector,
        new Presenter_HuoDong_Pay(
            view_HuoDongDetailsJoinProvider.get(),
            communityServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Gives callers a Factory-typed handle without naming this class's constructor; it passes the
   * arguments through unchanged.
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
