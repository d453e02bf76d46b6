/*
 * Dagger members injector that sets the @Inject presenter field of Activity_HuoDongManagerList
 * from a Provider, calling the provider once per injection.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDongManagerList;

public final class Activity_HuoDongManagerList_MembersInjector implements MembersInjector<Activity_HuoDongManagerList> {
  private final Provider<Presenter_HuoDongManagerList> presenterProvider;

  public Activity_HuoDongManagerList_MembersInjector(Provider<Presenter_HuoDongManagerList> presenterProvider) {  
    // The assert only catches a null provider when assertions are enabled. A null provider would
    // otherwise fail at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Activity_HuoDongManagerList> create(Provider<Presenter_HuoDongManagerList> presenterProvider) {  
      return new Activity_HuoDongManagerList_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Activity_HuoDongManagerList instance) {  
    // Rejects a null activity with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that assigns the field directly, with no check on the instance.
   */
  public static void injectPresenter(Activity_HuoDongManagerList instance, Provider<Presenter_HuoDongManagerList> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
