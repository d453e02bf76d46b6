/*
 * Builds Presenter_HuoDong_PayResultDetails instances for Dagger. The factory keeps one provider
 * per constructor argument plus a MembersInjector. Each get call pulls values from the three
 * providers, constructs the presenter, then runs member injection on it before returning it.
 * create is a static shortcut to the constructor.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDong_PayResultDetails;

public final class Presenter_HuoDong_PayResultDetails_Factory implements Factory<Presenter_HuoDong_PayResultDetails> {
  /**
   * Applied after construction to the new presenter inside get.
   */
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
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and surfaces as a NullPointerException on the first get.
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
    // Constructor arguments are resolved in declaration order: view, service, then user storage.
    // injectMembers then processes the new instance and returns it, so callers receive the
    // presenter only after both steps.
    return MembersInjectors.injectMembers(
        presenter_HuoDong_PayResultDetailsMembersInjector,
        new Presenter_HuoDong_PayResultDetails(
            viewProvider.get(), communityServiceProvider.get(), userStorageProvider.get()));
  }

  /**
   * Static equivalent of the constructor that returns the instance typed as Factory; the argument
   * order matches the constructor's.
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
