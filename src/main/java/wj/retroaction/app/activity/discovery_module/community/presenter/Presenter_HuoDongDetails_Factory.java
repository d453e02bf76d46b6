/*
 * Builds Presenter_HuoDongDetails for Dagger. It holds one Provider for each constructor argument
 * plus a MembersInjector. Each get() call constructs a new presenter from the providers' current
 * values and then runs the injector over it. create is a static shortcut to the constructor and
 * takes the same four arguments in the same order.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongDetails;

public final class Presenter_HuoDongDetails_Factory implements Factory<Presenter_HuoDongDetails> {
  private final MembersInjector<Presenter_HuoDongDetails> presenter_HuoDongDetailsMembersInjector;

  private final Provider<View_HuoDongDetails> view_HuoDongDetailsProvider;

  private final Provider<CommunityService> communityServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  /**
   * The asserts reject null arguments only when Java assertions are enabled. Otherwise a null is
   * stored as is and goes unnoticed until get() uses it.
   */
  public Presenter_HuoDongDetails_Factory(
      MembersInjector<Presenter_HuoDongDetails> presenter_HuoDongDetailsMembersInjector,
      Provider<View_HuoDongDetails> view_HuoDongDetailsProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    assert presenter_HuoDongDetailsMembersInjector != null;
    this.presenter_HuoDongDetailsMembersInjector = presenter_HuoDongDetailsMembersInjector;
    assert view_HuoDongDetailsProvider != null;
    this.view_HuoDongDetailsProvider = view_HuoDongDetailsProvider;
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * The three providers are read in constructor order (view, service, storage) on every call, and
   * this class keeps no instance between calls. The caller receives whatever injectMembers returns
   * for the new presenter.
   */
  @Override
  public Presenter_HuoDongDetails get() {
    return MembersInjectors.injectMembers(
        presenter_HuoDongDetailsMembersInjector,
        new Presenter_HuoDongDetails(
            view_HuoDongDetailsProvider.get(),
            communityServiceProvider.get(),
            userStorageProvider.get()));
  }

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
