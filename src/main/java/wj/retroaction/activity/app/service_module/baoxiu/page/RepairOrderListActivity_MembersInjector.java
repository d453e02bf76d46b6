/*
 * Sets the presenter field of RepairOrderListActivity from a Provider, taking a new value from the
 * provider on each call. injectMembers serves one injector instance, and the static helper does
 * the same assignment without one.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairOrderListPresenter;

public final class RepairOrderListActivity_MembersInjector implements MembersInjector<RepairOrderListActivity> {
  private final Provider<RepairOrderListPresenter> mRepairOrderListPresenterProvider;

  public RepairOrderListActivity_MembersInjector(
      Provider<RepairOrderListPresenter> mRepairOrderListPresenterProvider) {
    // Runs only when Java assertions are enabled; otherwise a null provider fails later inside
    // get().
    assert mRepairOrderListPresenterProvider != null;
    this.mRepairOrderListPresenterProvider = mRepairOrderListPresenterProvider;
  }

  public static MembersInjector<RepairOrderListActivity> create(
      Provider<RepairOrderListPresenter> mRepairOrderListPresenterProvider) {
    return new RepairOrderListActivity_MembersInjector(mRepairOrderListPresenterProvider);
  }

  @Override
  public void injectMembers(RepairOrderListActivity instance) {
    // A null target is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this class in the same package assigns it directly.
    instance.mRepairOrderListPresenter = mRepairOrderListPresenterProvider.get();
  }

  public static void injectMRepairOrderListPresenter(
      RepairOrderListActivity instance,
      Provider<RepairOrderListPresenter> mRepairOrderListPresenterProvider) {
    instance.mRepairOrderListPresenter = mRepairOrderListPresenterProvider.get();
  }
}
