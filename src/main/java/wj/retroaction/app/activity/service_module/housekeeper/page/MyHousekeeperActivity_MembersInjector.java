/*
 * Sets the presenter field of MyHousekeeperActivity from a presenter provider. injectMembers
 * rejects a null activity with a NullPointerException before touching it. The static
 * injectHousekeeperPresenter does the same field write for a given instance, but without the null
 * check.
 */
package wj.retroaction.app.activity.service_module.housekeeper.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.housekeeper.presenter.HousekeeperPresenter;

public final class MyHousekeeperActivity_MembersInjector
    implements MembersInjector<MyHousekeeperActivity> {
  private final Provider<HousekeeperPresenter> housekeeperPresenterProvider;

  public MyHousekeeperActivity_MembersInjector(
      Provider<HousekeeperPresenter> housekeeperPresenterProvider) {
    // This check applies only when assertions are enabled.
    assert housekeeperPresenterProvider != null;
    this.housekeeperPresenterProvider = housekeeperPresenterProvider;
  }

  public static MembersInjector<MyHousekeeperActivity> create(
      Provider<HousekeeperPresenter> housekeeperPresenterProvider) {
    return new MyHousekeeperActivity_MembersInjector(housekeeperPresenterProvider);
  }

  @Override
  public void injectMembers(MyHousekeeperActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read at injection time, and whatever it yields then is stored in the
    // package-visible field.
    instance.housekeeperPresenter = housekeeperPresenterProvider.get();
  }

  public static void injectHousekeeperPresenter(
      MyHousekeeperActivity instance,
      Provider<HousekeeperPresenter> housekeeperPresenterProvider) {
    instance.housekeeperPresenter = housekeeperPresenterProvider.get();
  }
}
