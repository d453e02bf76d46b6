/*
 * Dagger factory for Presenter_HuoDongJingCai. On every get it pulls one value from each provider
 * and builds the presenter through its @Inject constructor. It then passes the new instance
 * through the members injector and returns the result. Nothing is kept between calls, so each get
 * produces a separate presenter.
 */
package wj.retroaction.activity.app.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongJingCai;

public final class Presenter_HuoDongJingCai_Factory implements Factory<Presenter_HuoDongJingCai> {
  private final MembersInjector<Presenter_HuoDongJingCai> presenter_HuoDongJingCaiMembersInjector;
  private final Provider<View_HuoDongJingCai> view_HuoDongJingCaiProvider;
  private final Provider<CommunityService> communityServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public Presenter_HuoDongJingCai_Factory(
      MembersInjector<Presenter_HuoDongJingCai> presenter_HuoDongJingCaiMembersInjector,
      Provider<View_HuoDongJingCai> view_HuoDongJingCaiProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // The null checks are Java asserts and are skipped unless assertions are enabled; in that case
    // a null provider surfaces only when get dereferences it.
    assert presenter_HuoDongJingCaiMembersInjector != null;
    this.presenter_HuoDongJingCaiMembersInjector = presenter_HuoDongJingCaiMembersInjector;
    assert view_HuoDongJingCaiProvider != null;
    this.view_HuoDongJingCaiProvider = view_HuoDongJingCaiProvider;
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public Presenter_HuoDongJingCai get() {
    // Arguments are resolved in declaration order (view, service, storage), and member injection
    // runs only after the constructor has finished.
    return MembersInjectors.injectMembers(
        presenter_HuoDongJingCaiMembersInjector,
        new Presenter_HuoDongJingCai(
            view_HuoDongJingCaiProvider.get(),
            communityServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Static shortcut that only forwards its four arguments to the constructor.
   */
  public static Factory<Presenter_HuoDongJingCai> create(
      MembersInjector<Presenter_HuoDongJingCai> presenter_HuoDongJingCaiMembersInjector,
      Provider<View_HuoDongJingCai> view_HuoDongJingCaiProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new Presenter_HuoDongJingCai_Factory(
        presenter_HuoDongJingCaiMembersInjector,
        view_HuoDongJingCaiProvider,
        communityServiceProvider,
        userStorageProvider);
  }
}
