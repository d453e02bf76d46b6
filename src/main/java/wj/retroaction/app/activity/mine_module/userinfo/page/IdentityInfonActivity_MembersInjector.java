/*
 * Sets the UserStorage field of IdentityInfonActivity from a Provider. injectMembers throws on a
 * null activity, while the static injectMUserStorage helper assigns the field without that check.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityInfonActivity_MembersInjector implements MembersInjector<IdentityInfonActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  public IdentityInfonActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider) {
    // The null check only runs when Java assertions are enabled.
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<IdentityInfonActivity> create(
      Provider<UserStorage> mUserStorageProvider) {
    return new IdentityInfonActivity_MembersInjector(mUserStorageProvider);
  }

  @Override
  public void injectMembers(IdentityInfonActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider's scope decides whether each injection receives the same UserStorage instance.
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMUserStorage(
      IdentityInfonActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
