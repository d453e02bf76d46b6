/*
 * Fills the userStorage field of a MainActivity from a UserStorage provider, as the Dagger
 * members-injection step for that activity. Callers get an injector from create and call
 * injectMembers once per activity instance. Each call asks the provider for a value, so the
 * provider decides whether instances are shared.
 */
package wj.retroaction.activity.app.mainmodule;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserStorage> userStorageProvider;

  public MainActivity_MembersInjector(Provider<UserStorage> userStorageProvider) {
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<UserStorage> userStorageProvider) {
    return new MainActivity_MembersInjector(userStorageProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userStorage = userStorageProvider.get();
  }

  /**
   * Static form that needs no injector object; unlike injectMembers it skips the null check, so a
   * null instance fails on the field write.
   */
  public static void injectUserStorage(MainActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
