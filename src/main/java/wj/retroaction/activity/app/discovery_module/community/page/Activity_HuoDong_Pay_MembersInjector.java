package wj.retroaction.activity.app.discovery_module.community.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDong_Pay;

/**
 * Injects Activity_HuoDong_Pay with two fields, a Presenter_HuoDong_Pay and a UserStorage, each
 * from its own Provider. injectMembers sets presenter first and then userStorage after rejecting a
 * null target. The static helpers each set one field and skip the null check.
 */
public final class Activity_HuoDong_Pay_MembersInjector implements MembersInjector<Activity_HuoDong_Pay> {
  private final Provider<Presenter_HuoDong_Pay> presenterProvider;

  private final Provider<UserStorage> userStorageProvider;

  public Activity_HuoDong_Pay_MembersInjector(Provider<Presenter_HuoDong_Pay> presenterProvider,
      Provider<UserStorage> userStorageProvider) {
    // Both asserts run only with assertions enabled; a null provider otherwise surfaces later as
    // an exception at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<Activity_HuoDong_Pay> create(
      Provider<Presenter_HuoDong_Pay> presenterProvider,
      Provider<UserStorage> userStorageProvider) {
    return new Activity_HuoDong_Pay_MembersInjector(presenterProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(Activity_HuoDong_Pay instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks both providers again, so whether two activities share an instance
    // depends on how the providers are bound.
    instance.presenter = presenterProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  public static void injectPresenter(Activity_HuoDong_Pay instance,
      Provider<Presenter_HuoDong_Pay> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only userStorage; the presenter is left as it was.
   */
  public static void injectUserStorage(Activity_HuoDong_Pay instance,
      Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
