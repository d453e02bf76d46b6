/*
 * Sets the fragment's presenter and userStorage fields from the two providers passed to the
 * constructor or to create. injectMembers throws NullPointerException for a null fragment, then
 * takes one value from each provider, presenter first. The static injectPresenter and
 * injectUserStorage methods each set a single field and do not check the instance for null. The
 * fields are package-private, so this class, in the same package, assigns them directly.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_YueDu;

public final class Fragment_Tab_2_YueDu_MembersInjector implements MembersInjector<Fragment_Tab_2_YueDu> {
  private final Provider<Presenter_YueDu> presenterProvider;
  private final Provider<UserStorage> userStorageProvider;

  public Fragment_Tab_2_YueDu_MembersInjector(Provider<Presenter_YueDu> presenterProvider, Provider<UserStorage> userStorageProvider) {  
    // Null providers are rejected here only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<Fragment_Tab_2_YueDu> create(Provider<Presenter_YueDu> presenterProvider, Provider<UserStorage> userStorageProvider) {  
      return new Fragment_Tab_2_YueDu_MembersInjector(presenterProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(Fragment_Tab_2_YueDu instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectPresenter(Fragment_Tab_2_YueDu instance, Provider<Presenter_YueDu> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserStorage(Fragment_Tab_2_YueDu instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
