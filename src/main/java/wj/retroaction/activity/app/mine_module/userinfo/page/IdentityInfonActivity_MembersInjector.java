/*
 * Injects the activity's UserStorage field from a Provider. injectMembers is the instance path,
 * and it rejects a null target with NullPointerException. injectMUserStorage sets the same field
 * from any supplied provider without that null check.
 */
package wj.retroaction.activity.app.mine_module.userinfo.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityInfonActivity_MembersInjector implements MembersInjector<IdentityInfonActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  public IdentityInfonActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider) {  
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  /**
   * Factory equivalent to the constructor, so the provider must not be null.
   */
  public static MembersInjector<IdentityInfonActivity> create(Provider<UserStorage> mUserStorageProvider) {  
      return new IdentityInfonActivity_MembersInjector(mUserStorageProvider);
  }

  @Override
  public void injectMembers(IdentityInfonActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider for a UserStorage on each injection and assigns it straight to the field.
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMUserStorage(IdentityInfonActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
