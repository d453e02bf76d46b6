/*
 * Dagger Factory for Presenter_YueDu, whose constructor takes a View_YueDu, a CommunityService and
 * a UserStorage in that order, as get shows. Each get call pulls one value from each provider,
 * builds a new presenter and runs the stored members injector on it before returning it. create
 * only forwards to the constructor.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDu;

public final class Presenter_YueDu_Factory implements Factory<Presenter_YueDu> {
  private final MembersInjector<Presenter_YueDu> presenter_YueDuMembersInjector;
  /**
   * Supplies the constructor's first argument, the View_YueDu.
   */
  private final Provider<View_YueDu> huoDongViewProvider;
  private final Provider<CommunityService> communityServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public Presenter_YueDu_Factory(
      MembersInjector<Presenter_YueDu> presenter_YueDuMembersInjector,
      Provider<View_YueDu> huoDongViewProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These checks take effect only with assertions enabled; without them, nulls are accepted
    // here.
    assert presenter_YueDuMembersInjector != null;
    this.presenter_YueDuMembersInjector = presenter_YueDuMembersInjector;
    assert huoDongViewProvider != null;
    this.huoDongViewProvider = huoDongViewProvider;
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public Presenter_YueDu get() {
    // The order of the provider values must match the Presenter_YueDu constructor parameters:
    // view, service, storage.
    return MembersInjectors.injectMembers(
        presenter_YueDuMembersInjector,
        new Presenter_YueDu(
            huoDongViewProvider.get(),
            communityServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Static entry point that simply calls the constructor with the same four arguments.
   */
  public static Factory<Presenter_YueDu> create(
      MembersInjector<Presenter_YueDu> presenter_YueDuMembersInjector,
      Provider<View_YueDu> huoDongViewProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new Presenter_YueDu_Factory(
        presenter_YueDuMembersInjector,
        huoDongViewProvider,
        communityServiceProvider,
        userStorageProvider);
  }
}
