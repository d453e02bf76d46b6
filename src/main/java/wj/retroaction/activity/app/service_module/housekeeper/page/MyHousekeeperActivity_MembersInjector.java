/*
 * Fills MyHousekeeperActivity's presenter field from a Provider, either for one instance through
 * injectMembers or through the static injectHousekeeperPresenter with a supplied provider. The
 * field is package-private, and this class writes it directly, which only works because both
 * classes share a package.
 */
package wj.retroaction.activity.app.service_module.housekeeper.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.housekeeper.presenter.HousekeeperPresenter;

public final class MyHousekeeperActivity_MembersInjector implements MembersInjector<MyHousekeeperActivity> {
  private final Provider<HousekeeperPresenter> housekeeperPresenterProvider;

  public MyHousekeeperActivity_MembersInjector(
      Provider<HousekeeperPresenter> housekeeperPresenterProvider) {
    assert housekeeperPresenterProvider != null;
    this.housekeeperPresenterProvider = housekeeperPresenterProvider;
  }

  public static MembersInjector<MyHousekeeperActivity> create(
      Provider<HousekeeperPresenter> housekeeperPresenterProvider) {
    return new MyHousekeeperActivity_MembersInjector(housekeeperPresenterProvider);
  }

  @Override
  public void injectMembers(MyHousekeeperActivity instance) {
    // A null activity is rejected with an explicit NullPointerException before the provider is
    // read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.housekeeperPresenter = housekeeperPresenterProvider.get();
  }

  public static void injectHousekeeperPresenter(MyHousekeeperActivity instance,
      Provider<HousekeeperPresenter> housekeeperPresenterProvider) {
    // This method has no null check, so a null instance throws NullPointerException only when the
    // field is written, after the provider has already been read.
    instance.housekeeperPresenter = housekeeperPresenterProvider.get();
  }
}
