/*
 * Injects the presenter and the user storage into SearchResultListActivity. injectMembers fills
 * both fields, presenter first, taking a new value from each provider on every call. The two
 * static helpers each set one field alone, so a caller can inject them separately.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.findhouse_module.presenter.FindHousePresenter;

public final class SearchResultListActivity_MembersInjector implements MembersInjector<SearchResultListActivity> {
  private final Provider<FindHousePresenter> findHousePresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public SearchResultListActivity_MembersInjector(Provider<FindHousePresenter> findHousePresenterProvider, Provider<UserStorage> mUserStorageProvider) {  
    assert findHousePresenterProvider != null;
    this.findHousePresenterProvider = findHousePresenterProvider;
    // Both null checks are assertions, so they only run when assertions are enabled.
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<SearchResultListActivity> create(Provider<FindHousePresenter> findHousePresenterProvider, Provider<UserStorage> mUserStorageProvider) {  
      return new SearchResultListActivity_MembersInjector(findHousePresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(SearchResultListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the presenter provider throws, mUserStorage is left unset, because the fields are
    // assigned in order.
    instance.findHousePresenter = findHousePresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectFindHousePresenter(SearchResultListActivity instance, Provider<FindHousePresenter> findHousePresenterProvider) {
    instance.findHousePresenter = findHousePresenterProvider.get();
  }

  /**
   * Sets only mUserStorage. It does no null check, so a null instance fails on assignment.
   */
  public static void injectMUserStorage(SearchResultListActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
