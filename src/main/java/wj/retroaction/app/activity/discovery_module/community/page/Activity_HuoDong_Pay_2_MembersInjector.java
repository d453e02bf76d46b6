/*
 * Fills the presenter field of Activity_HuoDong_Pay_2 with a Presenter_HuoDong_Pay taken from the
 * provider, calling get() on each injection. A null target makes injectMembers throw, while the
 * static injectPresenter skips that check. The assert in the constructor runs only when assertions
 * are enabled.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDong_Pay;

public final class Activity_HuoDong_Pay_2_MembersInjector implements MembersInjector<Activity_HuoDong_Pay_2> {
  private final Provider<Presenter_HuoDong_Pay> presenterProvider;

  public Activity_HuoDong_Pay_2_MembersInjector(Provider<Presenter_HuoDong_Pay> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Activity_HuoDong_Pay_2> create(Provider<Presenter_HuoDong_Pay> presenterProvider) {  
      return new Activity_HuoDong_Pay_2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Activity_HuoDong_Pay_2 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(Activity_HuoDong_Pay_2 instance, Provider<Presenter_HuoDong_Pay> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
