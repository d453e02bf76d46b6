/*
 * Fills the two injected fields of a UserInfoActivity, its UserStorage and its UserInfoPresenter,
 * from the Dagger providers held since construction. injectMembers sets both fields at once, while
 * the static helpers each set one field from a provider passed in per call.
 */
package wj.retroaction.activity.app.mine_module.userinfo.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.userinfo.presenter.UserInfoPresenter;

public final class UserInfoActivity_MembersInjector
    implements MembersInjector<UserInfoActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<UserInfoPresenter> mMinePresenterProvider;

  public UserInfoActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<UserInfoPresenter> mMinePresenterProvider) {
    // These asserts run only when the JVM has assertions enabled, so otherwise a null provider is
    // stored as is and fails later at get().
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;    assert mMinePresenterProvider != null;
    this.mMinePresenterProvider = mMinePresenterProvider;  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<UserInfoPresenter> mMinePresenterProvider) {
    return new UserInfoActivity_MembersInjector(mUserStorageProvider, mMinePresenterProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // Rejects a null target before any provider is asked, so no presenter or storage is fetched
    // for a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mMinePresenter = mMinePresenterProvider.get();
  }

  public static void injectMUserStorage(
      UserInfoActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMMinePresenter(
      UserInfoActivity instance, Provider<UserInfoPresenter> mMinePresenterProvider) {
    instance.mMinePresenter = mMinePresenterProvider.get();
  }
}
