/*
 * Supplies a SearchHouseActivity with its presenter. The injector keeps a Provider, and each
 * injection writes the provider's current value into the activity's searchHousePresenter field.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.findhouse_module.presenter.SearchHousePresenter;

public final class SearchHouseActivity_MembersInjector implements MembersInjector<SearchHouseActivity> {
  private final Provider<SearchHousePresenter> searchHousePresenterProvider;

  public SearchHouseActivity_MembersInjector(
      Provider<SearchHousePresenter> searchHousePresenterProvider) {
    // The assert only runs when the JVM has assertions enabled, so without them a null provider is
    // stored and only fails at get().
    assert searchHousePresenterProvider != null;
    this.searchHousePresenterProvider = searchHousePresenterProvider;
  }

  public static MembersInjector<SearchHouseActivity> create(
      Provider<SearchHousePresenter> searchHousePresenterProvider) {
    return new SearchHouseActivity_MembersInjector(searchHousePresenterProvider);
  }

  @Override
  public void injectMembers(SearchHouseActivity instance) {
    // A null activity is rejected up front with a message that names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchHousePresenter = searchHousePresenterProvider.get();
  }

  /**
   * Does the same field write as injectMembers, but with a caller-supplied provider and no null
   * check on the activity.
   */
  public static void injectSearchHousePresenter(
      SearchHouseActivity instance,
      Provider<SearchHousePresenter> searchHousePresenterProvider) {
    instance.searchHousePresenter = searchHousePresenterProvider.get();
  }
}
