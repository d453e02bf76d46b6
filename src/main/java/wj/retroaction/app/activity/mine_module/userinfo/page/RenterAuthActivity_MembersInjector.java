/*
 * Sets three fields of RenterAuthActivity, minePresenter, publicPresenter and userStorage, each
 * from its own Provider. injectMembers throws NullPointerException for a null activity and then
 * assigns all three fields in a fixed order. The static helpers each assign one field alone and
 * skip the null check. The Provider scopes decide whether repeated injections share instances.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.publicrequest.PublicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.userinfo.presenter.UserInfoPresenter;

public final class RenterAuthActivity_MembersInjector implements MembersInjector<RenterAuthActivity> {
  private final Provider<UserInfoPresenter> minePresenterProvider;

  private final Provider<PublicPresenter> publicPresenterProvider;

  private final Provider<UserStorage> userStorageProvider;

  /**
   * The three Providers are stored in the same order the fields are injected.
   */
  public RenterAuthActivity_MembersInjector(Provider<UserInfoPresenter> minePresenterProvider,
      Provider<PublicPresenter> publicPresenterProvider,
      Provider<UserStorage> userStorageProvider) {
    // These null checks run only with Java assertions enabled.
    assert minePresenterProvider != null;
    this.minePresenterProvider = minePresenterProvider;
    assert publicPresenterProvider != null;
    this.publicPresenterProvider = publicPresenterProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  public static MembersInjector<RenterAuthActivity> create(
      Provider<UserInfoPresenter> minePresenterProvider,
      Provider<PublicPresenter> publicPresenterProvider,
      Provider<UserStorage> userStorageProvider) {
    return new RenterAuthActivity_MembersInjector(
        minePresenterProvider, publicPresenterProvider, userStorageProvider);
  }

  @Override
  public void injectMembers(RenterAuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs once per injection, so a failing Provider leaves the fields after it unset.
    instance.minePresenter = minePresenterProvider.get();
    instance.publicPresenter = publicPresenterProvider.get();
    instance.userStorage = userStorageProvider.get();
  }

  /**
   * The three static helpers each assign one field without the null-instance check.
   */
  public static void injectMinePresenter(
      RenterAuthActivity instance, Provider<UserInfoPresenter> minePresenterProvider) {
    instance.minePresenter = minePresenterProvider.get();
  }

  public static void injectPublicPresenter(
      RenterAuthActivity instance, Provider<PublicPresenter> publicPresenterProvider) {
    instance.publicPresenter = publicPresenterProvider.get();
  }

  public static void injectUserStorage(
      RenterAuthActivity instance, Provider<UserStorage> userStorageProvider) {
    instance.userStorage = userStorageProvider.get();
  }
}
