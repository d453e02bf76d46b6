/*
 * Sets the presenter field of FindHouseByCompanyActivity from a Provider. injectMembers throws
 * NullPointerException for a null activity, then calls get() once per injection. The static
 * injectFindHouseByCompanyPresenter makes the same assignment without the null check.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHouseByCompanyPresenter;

public final class FindHouseByCompanyActivity_MembersInjector implements MembersInjector<FindHouseByCompanyActivity> {
  private final Provider<FindHouseByCompanyPresenter> findHouseByCompanyPresenterProvider;

  public FindHouseByCompanyActivity_MembersInjector(Provider<FindHouseByCompanyPresenter> findHouseByCompanyPresenterProvider) {
    // assert only runs when assertions are enabled, so otherwise a null Provider is accepted here
    // and fails later, at get().
    assert findHouseByCompanyPresenterProvider != null;
    this.findHouseByCompanyPresenterProvider = findHouseByCompanyPresenterProvider;
  }

  public static MembersInjector<FindHouseByCompanyActivity> create(Provider<FindHouseByCompanyPresenter> findHouseByCompanyPresenterProvider) {
    return new FindHouseByCompanyActivity_MembersInjector(findHouseByCompanyPresenterProvider);
  }

  @Override
  public void injectMembers(FindHouseByCompanyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes whatever the Provider returns, so the Provider's scope decides whether
    // activities share a presenter.
    instance.findHouseByCompanyPresenter = findHouseByCompanyPresenterProvider.get();
  }

  public static void injectFindHouseByCompanyPresenter(FindHouseByCompanyActivity instance, Provider<FindHouseByCompanyPresenter> findHouseByCompanyPresenterProvider) {
    instance.findHouseByCompanyPresenter = findHouseByCompanyPresenterProvider.get();
  }
}
