/*
 * Dagger factory for Presenter_HuoDongDetails. Each get call asks each of the three providers for
 * a value and passes them to the presenter's @Inject constructor. It then runs the members
 * injector on the new object and returns what MembersInjectors.injectMembers returns. No instance
 * is cached, so every get yields a new presenter.
 */
package wj.retroaction.activity.app.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongDetails;

public final class Presenter_HuoDongDetails_Factory implements Factory<Presenter_HuoDongDetails> {
  private final MembersInjector<Presenter_HuoDongDetails> presenter_HuoDongDetailsMembersInjector;
  private final Provider<View_HuoDongDetails> view_HuoDongDetailsProvider;
  private final Provider<CommunityService> communityServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public Presenter_HuoDongDetails_Factory(
      MembersInjector<Presenter_HuoDongDetails> presenter_HuoDongDetailsMembersInjector,
      Provider<View_HuoDongDetails> view_HuoDongDetailsProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, on the first get.
    assert presenter_HuoDongDetailsMembersInjector != null;
    this.presenter_HuoDongDetailsMembersInjector = presenter_HuoDongDetailsMembersInjector;
    assert view_HuoDongDetailsProvider != null;
    this.view_HuoDongDetailsProvider = view_HuoDongDetailsProvider;
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public Presenter_HuoDongDetails get() {
    // Provider values are fetched left to right (view, then service, then storage) before the
    // constructor runs; member injection follows construction.
    return MembersInjectors.injectMembers(
        presenter_HuoDongDetailsMembersInjector,
        new Presenter_HuoDongDetails(
            view_HuoDongDetailsProvider.get(),
            communityServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Static entry point that does nothing beyond calling the constructor, so both handle null
   * arguments the same way.
   */
  public static Factory<Presenter_HuoDongDetails> create(
      MembersInjector<Presenter_HuoDongDetails> presenter_HuoDongDetailsMembersInjector,
      Provider<View_HuoDongDetails> view_HuoDongDetailsProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new Presenter_HuoDongDetails_Factory(
        presenter_HuoDongDetailsMembersInjector,
        view_HuoDongDetailsProvider,
        communityServiceProvider,
        userStorageProvider);
  }
}
