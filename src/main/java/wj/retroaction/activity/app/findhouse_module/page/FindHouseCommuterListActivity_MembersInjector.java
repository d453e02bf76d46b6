/*
 * Fills the findHousePresenter and mUserStorage fields of a FindHouseCommuterListActivity from two
 * Dagger providers. injectMembers rejects a null activity and calls get on each provider once per
 * injection, so a provider that makes new objects gives each activity its own. The static inject
 * methods each set one field on a given instance. Because the fields are assigned directly, they
 * must stay visible within this package.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.findhouse_module.presenter.FindHousePresenter;

public final class FindHouseCommuterListActivity_MembersInjector implements MembersInjector<FindHouseCommuterListActivity> {
  private final Provider<FindHousePresenter> findHousePresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public FindHouseCommuterListActivity_MembersInjector(
      Provider<FindHousePresenter> findHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts check for null providers only when assertions are enabled; otherwise a null
    // provider fails later, in injectMembers, with a NullPointerException.
    assert findHousePresenterProvider != null;
    this.findHousePresenterProvider = findHousePresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<FindHouseCommuterListActivity> create(
      Provider<FindHousePresenter> findHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new FindHouseCommuterListActivity_MembersInjector(
        findHousePresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(FindHouseCommuterListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.findHousePresenter = findHousePresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectFindHousePresenter(
      FindHouseCommuterListActivity instance, Provider<FindHousePresenter> findHousePresenterProvider) {
    // Unlike injectMembers, this does no null check on instance, so a null instance throws on the
    // assignment.
    instance.findHousePresenter = findHousePresenterProvider.get();
  }

  public static void injectMUserStorage(
      FindHouseCommuterListActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
