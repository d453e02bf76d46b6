/*
 * Fills the two @Inject fields of MineModuleActivity from a pair of providers. create or the
 * constructor stores the providers, with assertions rejecting nulls only when Java assertions are
 * enabled. injectMembers calls get() on each provider once per activity and assigns the results.
 * The static helpers set a single field from a given provider without needing an injector
 * instance.
 */
package wj.retroaction.app.activity.mine_module;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.userinfo.presenter.UserInfoPresenter;

public final class MineModuleActivity_MembersInjector implements MembersInjector<MineModuleActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<UserInfoPresenter> mUserInfoPresenterProvider;

  public MineModuleActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<UserInfoPresenter> mUserInfoPresenterProvider) {
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mUserInfoPresenterProvider != null;
    this.mUserInfoPresenterProvider = mUserInfoPresenterProvider;
  }

  public static MembersInjector<MineModuleActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<UserInfoPresenter> mUserInfoPresenterProvider) {
    return new MineModuleActivity_MembersInjector(
        mUserStorageProvider, mUserInfoPresenterProvider);
  }

  @Override
  public void injectMembers(MineModuleActivity instance) {
    // A null target fails right away, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mUserInfoPresenter = mUserInfoPresenterProvider.get();
  }

  public static void injectMUserStorage(
      MineModuleActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMUserInfoPresenter(
      MineModuleActivity instance, Provider<UserInfoPresenter> mUserInfoPresenterProvider) {
    instance.mUserInfoPresenter = mUserInfoPresenterProvider.get();
  }
}
