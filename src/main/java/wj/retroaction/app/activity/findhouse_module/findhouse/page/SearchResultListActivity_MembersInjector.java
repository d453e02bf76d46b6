/*
 * Injects SearchResultListActivity's FindHousePresenter and UserStorage from two Dagger providers
 * kept since construction. A component obtains the injector through create and calls
 * injectMembers, which rejects a null activity and then calls each provider's get once per
 * injection. The two static methods each set a single field, without the null check.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHousePresenter;

public final class SearchResultListActivity_MembersInjector
    implements MembersInjector<SearchResultListActivity> {
  private final Provider<FindHousePresenter> findHousePresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public SearchResultListActivity_MembersInjector(
      Provider<FindHousePresenter> findHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // Both checks run only with assertions enabled; otherwise a null provider is stored and fails
    // only at injection.
    assert findHousePresenterProvider != null;
    this.findHousePresenterProvider = findHousePresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<SearchResultListActivity> create(
      Provider<FindHousePresenter> findHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new SearchResultListActivity_MembersInjector(
        findHousePresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(SearchResultListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the storage, so an exception from the first get leaves the
    // storage field untouched.
    instance.findHousePresenter = findHousePresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectFindHousePresenter(
      SearchResultListActivity instance, Provider<FindHousePresenter> findHousePresenterProvider) {
    instance.findHousePresenter = findHousePresenterProvider.get();
  }

  public static void injectMUserStorage(
      SearchResultListActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
