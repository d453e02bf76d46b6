/*
 * Supplies Presenter_HuoDongJingCai instances through Dagger's Factory interface. The constructor
 * stores a members injector and three providers, one each for the view, the service and the user
 * storage. Every get() call builds a new presenter from fresh provider values and passes it
 * through the injector before returning it. create is a static shortcut that takes the same four
 * arguments in the same order.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongJingCai;

public final class Presenter_HuoDongJingCai_Factory implements Factory<Presenter_HuoDongJingCai> {
  private final MembersInjector<Presenter_HuoDongJingCai> presenter_HuoDongJingCaiMembersInjector;

  private final Provider<View_HuoDongJingCai> view_HuoDongJingCaiProvider;

  private final Provider<CommunityService> communityServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  /**
   * Each assert guards one argument against null, but only when Java assertions are on. Otherwise
   * a null provider is kept and only fails once get() dereferences it.
   */
  public Presenter_HuoDongJingCai_Factory(
      MembersInjector<Presenter_HuoDongJingCai> presenter_HuoDongJingCaiMembersInjector,
      Provider<View_HuoDongJingCai> view_HuoDongJingCaiProvider,
      Provider<CommunityService> communityServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    assert presenter_HuoDongJingCaiMembersInjector != null;
    this.presenter_HuoDongJingCaiMembersInjector = presenter_HuoDongJingCaiMembersInjector;
    assert view_HuoDongJingCaiProvider != null;
    this.view_HuoDongJingCaiProvider = view_HuoDongJingCaiProvider;
    assert communityServiceProvider != null;
    this.communityServiceProvider = communityServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Every call goes to all three providers in argument order, so no presenter is cached here. The
   * returned object is the result of injectMembers on the newly built presenter.
   */
  @Override
  public Presenter_HuoDongJingCai get() {
    return MembersInjectors.injectMembers(
        presenter_HuoDongJingCaiMembersInjector,
        new Presenter_HuoDongJingCai(
            view_HuoDongJingCaiProvider.get(),
            communityServiceProvider.get(),
            userStorageProvider.get()));
  }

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
