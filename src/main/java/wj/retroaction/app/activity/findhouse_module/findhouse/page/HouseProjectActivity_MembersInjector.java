/*
 * A Dagger MembersInjector that fills the presenter and user-storage fields of
 * HouseProjectActivity from two Providers given at construction. injectMembers sets both fields at
 * once, while the two static methods each set one field from a Provider passed in. The fields must
 * be visible within this package for these assignments to compile.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHousePresenter;

public final class HouseProjectActivity_MembersInjector implements MembersInjector<HouseProjectActivity> {
  private final Provider<FindHousePresenter> findHousePresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public HouseProjectActivity_MembersInjector(
      Provider<FindHousePresenter> findHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is
    // accepted and fails later at get().
    assert findHousePresenterProvider != null;
    this.findHousePresenterProvider = findHousePresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<HouseProjectActivity> create(
      Provider<FindHousePresenter> findHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // The factory just calls the constructor, with the providers in the same order.
    return new HouseProjectActivity_MembersInjector(
        findHousePresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(HouseProjectActivity instance) {
    // A null target gets this explicit message instead of failing at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from each provider; whether a new or shared instance comes
    // back depends on the provider.
    instance.findHousePresenter = findHousePresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectFindHousePresenter(
      HouseProjectActivity instance, Provider<FindHousePresenter> findHousePresenterProvider) {
    // Sets only this one field; a null instance throws NullPointerException on the assignment.
    instance.findHousePresenter = findHousePresenterProvider.get();
  }

  public static void injectMUserStorage(
      HouseProjectActivity instance, Provider<UserStorage> mUserStorageProvider) {
    // Sets only the user storage field, from the provider passed in rather than a stored one.
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
