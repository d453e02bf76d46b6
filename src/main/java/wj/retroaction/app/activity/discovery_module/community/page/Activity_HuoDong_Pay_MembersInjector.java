/*
 * Injects two fields into Activity_HuoDong_Pay, its presenter and its UserStorage, each taken from
 * its own Provider. injectMembers checks for a null target, then sets the presenter first and the
 * storage second. The two static helpers each set one field without the null check, so a caller
 * can refresh a single dependency. The constructor asserts that both providers are non-null, which
 * takes effect only when assertions are enabled.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDong_Pay;

public final class Activity_HuoDong_Pay_MembersInjector implements MembersInjector<Activity_HuoDong_Pay> {
  private final Provider<Presenter_HuoDong_Pay> presenterProvider;

  private final Provider<UserStorage> userStorageProvider;

  public Activity_HuoDong_Pay_MembersInjector(Provider<Presenter_HuoDong_Pay> presenterProvider, Provider<UserStorage> userStorageProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<Activity_HuoDong_Pay> create(Provider<Presenter_HuoDong_Pay> presenterProvider, Provider<UserStorage> userStorageProvider) {  
      return new Activity_HuoDong_Pay_MembersInjector(presenterProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(Activity_HuoDong_Pay instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each provider for every injection, so the activity holds whatever each
    // provider returns at that moment.
    instance.presenter = presenterProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectPresenter(Activity_HuoDong_Pay instance, Provider<Presenter_HuoDong_Pay> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserStorage(Activity_HuoDong_Pay instance, Provider<UserStorage> userStorageProvider) {  
    instance.userStorage = userStorageProvider.get();
  }
}
