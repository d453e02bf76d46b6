/*
 * Injects the FindHousePresenter into SearchListActivity's findHousePresenter field. injectMembers
 * fetches a fresh value from the provider on each call. The static helper sets the same field for
 * one instance without the null check.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.findhouse_module.presenter.FindHousePresenter;

public final class SearchListActivity_MembersInjector implements MembersInjector<SearchListActivity> {
  private final Provider<FindHousePresenter> findHousePresenterProvider;

  public SearchListActivity_MembersInjector(Provider<FindHousePresenter> findHousePresenterProvider) {  
    // This check runs only when assertions are enabled; otherwise a null provider fails later, at
    // the first injection.
    assert findHousePresenterProvider != null;
    this.findHousePresenterProvider = findHousePresenterProvider;
  }

  public static MembersInjector<SearchListActivity> create(Provider<FindHousePresenter> findHousePresenterProvider) {  
      return new SearchListActivity_MembersInjector(findHousePresenterProvider);
  }

  @Override
  public void injectMembers(SearchListActivity instance) {  
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.findHousePresenter = findHousePresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does not check the instance, so a null activity throws when
   * the field is assigned.
   */
  public static void injectFindHousePresenter(SearchListActivity instance, Provider<FindHousePresenter> findHousePresenterProvider) {
    instance.findHousePresenter = findHousePresenterProvider.get();
  }
}
