/*
 * Fills the two injected fields of FindHouseCommuterListActivity, findHousePresenter and
 * mUserStorage, from their Providers. injectMembers rejects a null activity, then sets the
 * presenter before the storage and calls each Provider once. Each of the two static helpers sets
 * just one field, without the null check.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHousePresenter;

public final class FindHouseCommuterListActivity_MembersInjector implements MembersInjector<FindHouseCommuterListActivity> {
  private final Provider<FindHousePresenter> findHousePresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public FindHouseCommuterListActivity_MembersInjector(Provider<FindHousePresenter> findHousePresenterProvider, Provider<UserStorage> mUserStorageProvider) {
    // These asserts check only when assertions are enabled; otherwise a null Provider gets through
    // and fails at the first injection.
    assert findHousePresenterProvider != null;
    this.findHousePresenterProvider = findHousePresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<FindHouseCommuterListActivity> create(Provider<FindHousePresenter> findHousePresenterProvider, Provider<UserStorage> mUserStorageProvider) {
    return new FindHouseCommuterListActivity_MembersInjector(findHousePresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(FindHouseCommuterListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call happens on every injection, so the scope of each Provider decides whether
    // instances are shared across activities.
    instance.findHousePresenter = findHousePresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  /**
   * Sets only the presenter field; a null instance fails on the field write, not with the message
   * used in injectMembers.
   */
  public static void injectFindHousePresenter(FindHouseCommuterListActivity instance, Provider<FindHousePresenter> findHousePresenterProvider) {
    instance.findHousePresenter = findHousePresenterProvider.get();
  }

  public static void injectMUserStorage(FindHouseCommuterListActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
