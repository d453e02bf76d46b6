/*
 * Fills the package-visible mRepairCancelOrderPresenter field of RepairCancelOrderActivity through
 * Dagger's MembersInjector contract. The constructor or create stores a provider, and every
 * injectMembers call writes whatever that provider's get() returns into the activity. The static
 * injectMRepairCancelOrderPresenter performs the same write with a provider supplied by the
 * caller, without keeping it.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairCancelOrderPresenter;

public final class RepairCancelOrderActivity_MembersInjector implements MembersInjector<RepairCancelOrderActivity> {
  private final Provider<RepairCancelOrderPresenter> mRepairCancelOrderPresenterProvider;

  public RepairCancelOrderActivity_MembersInjector(Provider<RepairCancelOrderPresenter> mRepairCancelOrderPresenterProvider) {
    // The assert only runs when assertions are enabled; with them off, a null provider is stored
    // and fails at the first get().
    assert mRepairCancelOrderPresenterProvider != null;
    this.mRepairCancelOrderPresenterProvider = mRepairCancelOrderPresenterProvider;
  }

  public static MembersInjector<RepairCancelOrderActivity> create(
      Provider<RepairCancelOrderPresenter> mRepairCancelOrderPresenterProvider) {
    return new RepairCancelOrderActivity_MembersInjector(mRepairCancelOrderPresenterProvider);
  }

  @Override
  public void injectMembers(RepairCancelOrderActivity instance) {
    // A null activity is rejected before the provider is called, so no presenter is obtained for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepairCancelOrderPresenter = mRepairCancelOrderPresenterProvider.get();
  }

  public static void injectMRepairCancelOrderPresenter(RepairCancelOrderActivity instance,
      Provider<RepairCancelOrderPresenter> mRepairCancelOrderPresenterProvider) {
    // This static path skips the null check that injectMembers performs on instance.
    instance.mRepairCancelOrderPresenter = mRepairCancelOrderPresenterProvider.get();
  }
}
