/*
 * Assigns SearchListActivity's FindHousePresenter from a Dagger provider. create builds the
 * injector, and injectMembers sets the field after rejecting a null activity.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHousePresenter;

public final class SearchListActivity_MembersInjector implements MembersInjector<SearchListActivity> {
  private final Provider<FindHousePresenter> findHousePresenterProvider;

  public SearchListActivity_MembersInjector(Provider<FindHousePresenter> findHousePresenterProvider) {  
      // Enforced only when the runtime has assertions enabled.
      assert findHousePresenterProvider != null;
    this.findHousePresenterProvider = findHousePresenterProvider;
  }

  public static MembersInjector<SearchListActivity> create(Provider<FindHousePresenter> findHousePresenterProvider) {
    return new SearchListActivity_MembersInjector(findHousePresenterProvider);
  }

  @Override
  public void injectMembers(SearchListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get once, so the activity receives whatever instance the provider hands
    // out at that moment.
    instance.findHousePresenter = findHousePresenterProvider.get();
  }

  /**
   * Static form of the same assignment, with no null check on the activity.
   */
  public static void injectFindHousePresenter(SearchListActivity instance, Provider<FindHousePresenter> findHousePresenterProvider) {
    instance.findHousePresenter = findHousePresenterProvider.get();
  }
}
