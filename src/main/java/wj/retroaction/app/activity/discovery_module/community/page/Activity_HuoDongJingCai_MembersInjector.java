/*
 * Dagger members injector that fills the @Inject presenter field of Activity_HuoDongJingCai from a
 * Provider. A new presenter is requested from the provider on each injection.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDongJingCai;

public final class Activity_HuoDongJingCai_MembersInjector implements MembersInjector<Activity_HuoDongJingCai> {
  private final Provider<Presenter_HuoDongJingCai> presenterProvider;

  /**
   * The assert only checks for a null provider when assertions are enabled. Otherwise a null
   * provider fails later, at the get() call.
   */
  public Activity_HuoDongJingCai_MembersInjector(Provider<Presenter_HuoDongJingCai> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Activity_HuoDongJingCai> create(Provider<Presenter_HuoDongJingCai> presenterProvider) {  
      return new Activity_HuoDongJingCai_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Activity_HuoDongJingCai instance) {  
    // Rejects a null target with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets the same field without the null check on the instance.
   */
  public static void injectPresenter(Activity_HuoDongJingCai instance, Provider<Presenter_HuoDongJingCai> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
