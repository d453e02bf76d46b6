/*
 * Dagger member injector for CommunityActivity that assigns its mUserStorage field from a Provider
 * of UserStorage, either on an instance through injectMembers or through the static
 * injectMUserStorage helper.
 */
package wj.retroaction.app.activity.mine_module.message.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityActivity_MembersInjector implements MembersInjector<CommunityActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  public CommunityActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider) {
    // This null check runs only when Java assertions are enabled.
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<CommunityActivity> create(
      Provider<UserStorage> mUserStorageProvider) {
    return new CommunityActivity_MembersInjector(mUserStorageProvider);
  }

  @Override
  public void injectMembers(CommunityActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection; whether that yields a fresh or shared
    // UserStorage depends on the provider's binding.
    instance.mUserStorage = mUserStorageProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does no null check on the instance, so a null instance fails
   * with a plain NullPointerException on assignment.
   */
  public static void injectMUserStorage(
      CommunityActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
