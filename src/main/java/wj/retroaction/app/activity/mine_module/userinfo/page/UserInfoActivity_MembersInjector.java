/*
 * Fills UserInfoActivity's two @Inject fields from providers. The constructor, or create, stores
 * one provider per field. injectMembers rejects a null activity, then calls get on each provider
 * every time it runs. The static inject methods set a single field from a provider passed in.
 * Whether get returns a shared instance depends on the provider's binding.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.userinfo.presenter.UserInfoPresenter;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<UserStorage> mUserStorageProvider;
  private final Provider<UserInfoPresenter> mMinePresenterProvider;

  public UserInfoActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider, 
      Provider<UserInfoPresenter> mMinePresenterProvider) {
    // These checks only run with assertions enabled; otherwise a null provider fails later, at
    // get().
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mMinePresenterProvider != null;
    this.mMinePresenterProvider = mMinePresenterProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<UserStorage> mUserStorageProvider, 
      Provider<UserInfoPresenter> mMinePresenterProvider) {
    return new UserInfoActivity_MembersInjector(mUserStorageProvider, mMinePresenterProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    if (instance == null) {
      // Fails fast here, before either provider is touched.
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
