/*
 * Dagger Factory for Presenter_YueDuDetails. It holds a members injector plus providers for the
 * view, the CommunityService and the UserStorage. Each get resolves the three providers,
 * constructs the presenter with them, and passes it through the members injector before returning
 * it. create is a static shortcut to the constructor.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDuDetails;

public final class Presenter_YueDuDetails_Factory implements Factory<Presenter_YueDuDetails> {
  private final MembersInjector<Presenter_YueDuDetails> presenter_YueDuDetailsMembersInjector;
  private final Provider<View_YueDuDetails> view_YueDuDetailsProvider;
  private final Provider<CommunityService> communityServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public Presenter_YueDuDetails_Factory(
      MembersInjector<Presenter_YueDuDetails> presenter_YueDuDetailsMembersInjector,
      Provider<View_YueDuDetails> view_YueDuDetailsProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // As with any Java assert, these null checks are skipped unless assertions are enabled at
    // runtime.
    assert presenter_YueDuDetailsMembersInjector != null;
    this.presenter_YueDuDetailsMembersInjector = presenter_YueDuDetailsMembersInjector;
    assert view_YueDuDetailsProvider != null;
    this.view_YueDuDetailsProvider = view_YueDuDetailsProvider;
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public Presenter_YueDuDetails get() {
    // Constructor arguments are resolved from the providers at get time rather than when the
    // factory is built. A provider that returns a new object on each call therefore gives each
    // presenter its own view or service.
    return MembersInjectors.injectMembers(
        presenter_YueDuDetailsMembersInjector,
        new Presenter_YueDuDetails(
            view_YueDuDetailsProvider.get(),
            communityServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor without further checks.
   */
  public static Factory<Presenter_YueDuDetails> create(
      MembersInjector<Presenter_YueDuDetails> presenter_YueDuDetailsMembersInjector,
      Provider<View_YueDuDetails> view_YueDuDetailsProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new Presenter_YueDuDetails_Factory(
        presenter_YueDuDetailsMembersInjector,
        view_YueDuDetailsProvider,
        communityServiceProvider,
        userStorageProvider);
  }
}
