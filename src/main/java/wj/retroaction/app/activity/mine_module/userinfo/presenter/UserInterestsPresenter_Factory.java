/*
 * Builds UserInterestsPresenter instances for Dagger. The constructor stores a members injector
 * plus providers for the view, the service and the user storage. Each get() call takes one value
 * from every provider, constructs the presenter with them, then runs member injection on that new
 * object before returning it. Nothing is cached, so every get() yields a distinct presenter.
 */
package wj.retroaction.app.activity.mine_module.userinfo.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.userinfo.retrofit.UserInfoService;
import wj.retroaction.app.activity.mine_module.userinfo.view.IUserInterestsView;

public final class UserInterestsPresenter_Factory implements Factory<UserInterestsPresenter> {
  private final MembersInjector<UserInterestsPresenter> userInterestsPresenterMembersInjector;

  private final Provider<IUserInterestsView> userInterestsViewProvider;

  private final Provider<UserInfoService> userInfoServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  public UserInterestsPresenter_Factory(
      MembersInjector<UserInterestsPresenter> userInterestsPresenterMembersInjector,
      Provider<IUserInterestsView> userInterestsViewProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and surfaces later as a NullPointerException inside get().
    assert userInterestsPresenterMembersInjector != null;
    this.userInterestsPresenterMembersInjector = userInterestsPresenterMembersInjector;
    assert userInterestsViewProvider != null;
    this.userInterestsViewProvider = userInterestsViewProvider;
    assert userInfoServiceProvider != null;
    this.userInfoServiceProvider = userInfoServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public UserInterestsPresenter get() {
    // Constructor injection happens first. injectMembers then fills the injectable fields or
    // methods of that same instance and returns it, so those members are not yet set while the
    // presenter constructor runs.
    return MembersInjectors.injectMembers(
        userInterestsPresenterMembersInjector,
        new UserInterestsPresenter(
            userInterestsViewProvider.get(),
            userInfoServiceProvider.get(),
            userStorageProvider.get()));
  }

  public static Factory<UserInterestsPresenter> create(
      MembersInjector<UserInterestsPresenter> userInterestsPresenterMembersInjector,
      Provider<IUserInterestsView> userInterestsViewProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new UserInterestsPresenter_Factory(
        userInterestsPresenterMembersInjector,
        userInterestsViewProvider,
        userInfoServiceProvider,
        userStorageProvider);
  }
}
