/*
 * Sets SearchHouseActivity's search presenter field from a Dagger provider. create wraps the
 * provider, and injectMembers rejects a null activity and then assigns the provider's get result.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.SearchHousePresenter;

public final class SearchHouseActivity_MembersInjector implements MembersInjector<SearchHouseActivity> {
  private final Provider<SearchHousePresenter> searchHousePresenterProvider;

  public SearchHouseActivity_MembersInjector(Provider<SearchHousePresenter> searchHousePresenterProvider) {  
      // Checked only when assertions are enabled; without them a null provider is kept and
      // surfaces at the first injection.
      assert searchHousePresenterProvider != null;
    this.searchHousePresenterProvider = searchHousePresenterProvider;
  }

  public static MembersInjector<SearchHouseActivity> create(Provider<SearchHousePresenter> searchHousePresenterProvider) {
    return new SearchHouseActivity_MembersInjector(searchHousePresenterProvider);
  }

  @Override
  public void injectMembers(SearchHouseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchHousePresenter = searchHousePresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check, so a null activity throws from the field
   * assignment itself.
   */
  public static void injectSearchHousePresenter(SearchHouseActivity instance, Provider<SearchHousePresenter> searchHousePresenterProvider) {
    instance.searchHousePresenter = searchHousePresenterProvider.get();
  }
}
