/*
 * Builds Presenter_HuoDong_PayResultDetails through Dagger's Factory interface. It holds a members
 * injector and three providers. Each get() asks the providers for a view, a CommunityService and a
 * UserStorage, constructs the presenter with them, then runs the members injector on it before
 * returning it. Nothing is cached, so every get() yields a new presenter.
 */
package wj.retroaction.activity.app.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDong_PayResultDetails;

public final class Presenter_HuoDong_PayResultDetails_Factory
    implements Factory<Presenter_HuoDong_PayResultDetails> {
  private final MembersInjector<Presenter_HuoDong_PayResultDetails>
      presenter_HuoDong_PayResultDetailsMembersInjector;

  private final Provider<View_HuoDong_PayResultDetails> viewProvider;

  private final Provider<CommunityService> communityServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  public Presenter_HuoDong_PayResultDetails_Factory(
      MembersInjector<Presenter_HuoDong_PayResultDetails>
          presenter_HuoDong_PayResultDetailsMembersInjector,
      Provider<View_HuoDong_PayResultDetails> viewProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null argument is
    // stored and fails later inside get().
    assert presenter_HuoDong_PayResultDetailsMembersInjector != null;
    this.presenter_HuoDong_PayResultDetailsMembersInjector =
        presenter_HuoDong_PayResultDetailsMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public Presenter_HuoDong_PayResultDetails get() {
    // Construction comes first and member injection second, so anything the injector sets is only
    // in place after the constructor has already run.
    return MembersInjectors.injectMembers(
        presenter_HuoDong_PayResultDetailsMembersInjector,
        new Presenter_HuoDong_PayResultDetails(
            viewProvider.get(), communityServiceProvider.get(), userStorageProvider.get()));
  }

  /**
   * Static entry point that wraps the four arguments in a new factory. It adds no checks beyond
   * those in the constructor.
   */
  public static Factory<Presenter_HuoDong_PayResultDetails> create(
      MembersInjector<Presenter_HuoDong_PayResultDetails>
          presenter_HuoDong_PayResultDetailsMembersInjector,
      Provider<View_HuoDong_PayResultDetails> viewProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new Presenter_HuoDong_PayResultDetails_Factory(
        presenter_HuoDong_PayResultDetailsMembersInjector,
        viewProvider,
        communityServiceProvider,
        userStorageProvider);
  }
}
