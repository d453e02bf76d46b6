/*
 * Sets the presenter field of FindHouseFanKuiActivity from a javax.inject Provider, under Dagger's
 * MembersInjector contract. create wraps a provider in an injector, and injectMembers assigns the
 * field on a given activity. The static injectFindHouseFanKuiPresenter makes the same assignment
 * without an injector instance. Each call asks the provider again, so the provider decides whether
 * activities share a presenter.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHouseFanKuiPresenter;

public final class FindHouseFanKuiActivity_MembersInjector implements MembersInjector<FindHouseFanKuiActivity> {
  private final Provider<FindHouseFanKuiPresenter> findHouseFanKuiPresenterProvider;

  public FindHouseFanKuiActivity_MembersInjector(
      Provider<FindHouseFanKuiPresenter> findHouseFanKuiPresenterProvider) {
    assert findHouseFanKuiPresenterProvider != null;
    this.findHouseFanKuiPresenterProvider = findHouseFanKuiPresenterProvider;
  }

  public static MembersInjector<FindHouseFanKuiActivity> create(
      Provider<FindHouseFanKuiPresenter> findHouseFanKuiPresenterProvider) {
    return new FindHouseFanKuiActivity_MembersInjector(findHouseFanKuiPresenterProvider);
  }

  @Override
  public void injectMembers(FindHouseFanKuiActivity instance) {
    if (instance == null) {
      // A null activity fails here with a clear message instead of at the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.findHouseFanKuiPresenter = findHouseFanKuiPresenterProvider.get();
  }

  public static void injectFindHouseFanKuiPresenter(
      FindHouseFanKuiActivity instance,
      Provider<FindHouseFanKuiPresenter> findHouseFanKuiPresenterProvider) {
    instance.findHouseFanKuiPresenter = findHouseFanKuiPresenterProvider.get();
  }
}
