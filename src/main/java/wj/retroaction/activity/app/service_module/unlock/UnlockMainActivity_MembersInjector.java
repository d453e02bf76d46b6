/*
 * Dagger member injector for UnlockMainActivity: it holds providers for the presenter and the user
 * storage and copies a value from each into the activity's package-visible fields. injectMembers
 * sets both fields in one call, while each static method sets a single field from the provider it
 * is given.
 */
package wj.retroaction.activity.app.service_module.unlock;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlockMainActivity_MembersInjector implements MembersInjector<UnlockMainActivity> {
  private final Provider<UnlockPresenter> unlockPresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public UnlockMainActivity_MembersInjector(
      Provider<UnlockPresenter> unlockPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later, when injectMembers calls get on it.
    assert unlockPresenterProvider != null;
    this.unlockPresenterProvider = unlockPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<UnlockMainActivity> create(
      Provider<UnlockPresenter> unlockPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new UnlockMainActivity_MembersInjector(unlockPresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(UnlockMainActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.unlockPresenter = unlockPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectUnlockPresenter(
      UnlockMainActivity instance, Provider<UnlockPresenter> unlockPresenterProvider) {
    instance.unlockPresenter = unlockPresenterProvider.get();
  }

  public static void injectMUserStorage(
      UnlockMainActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
