/*
 * Builds UserInfoPresenter instances for Dagger: each get() call takes a fresh value from the
 * service, view and storage providers and passes them to the constructor. It then hands the new
 * object to the members injector before returning it, and create() is a static shortcut for the
 * constructor.
 */
package wj.retroaction.activity.app.mine_module.userinfo.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.userinfo.retrofit.UserInfoService;
import wj.retroaction.activity.app.mine_module.userinfo.view.UserInfoView;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  /**
   * Applied to each newly built presenter after construction, separate from the three constructor
   * providers.
   */
  private final MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;

  private final Provider<UserInfoService> mineServiceProvider;

  private final Provider<UserInfoView> mineViewProvider;

  private final Provider<UserStorage> userStorageProvider;

  public UserInfoPresenter_Factory(
      MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector,
      Provider<UserInfoService> mineServiceProvider,
      Provider<UserInfoView> mineViewProvider,
      Provider<UserStorage> userStorageProvider) {
    // These asserts are skipped unless assertions are enabled, so null arguments are caught here
    // only under -ea.
    assert userInfoPresenterMembersInjector != null;
    this.userInfoPresenterMembersInjector = userInfoPresenterMembersInjector;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
    assert mineViewProvider != null;
    this.mineViewProvider = mineViewProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // The constructor arguments are resolved first, then field and method injection runs on the
    // built presenter, which injectMembers returns as the result.
    return MembersInjectors.injectMembers(
        userInfoPresenterMembersInjector,
        new UserInfoPresenter(
            mineServiceProvider.get(), mineViewProvider.get(), userStorageProvider.get()));
  }

  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector,
      Provider<UserInfoService> mineServiceProvider,
      Provider<UserInfoView> mineViewProvider,
      Provider<UserStorage> userStorageProvider) {
    return new UserInfoPresenter_Factory(
        userInfoPresenterMembersInjector,
        mineServiceProvider,
        mineViewProvider,
        userStorageProvider);
  }
}
