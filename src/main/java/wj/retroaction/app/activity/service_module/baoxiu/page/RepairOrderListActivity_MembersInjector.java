/*
 * Copies a RepairOrderListPresenter from a Dagger Provider into the mRepairOrderListPresenter
 * field of a RepairOrderListActivity. The constructor keeps the provider, and injectMembers throws
 * NullPointerException for a null activity and otherwise calls the provider's get() once per
 * injection. The static injectMRepairOrderListPresenter does the same assignment from a provider
 * passed in, with no null check on the activity.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairOrderListPresenter;

public final class RepairOrderListActivity_MembersInjector implements MembersInjector<RepairOrderListActivity> {
  private final Provider<RepairOrderListPresenter> mRepairOrderListPresenterProvider;

  public RepairOrderListActivity_MembersInjector(Provider<RepairOrderListPresenter> mRepairOrderListPresenterProvider) {
    assert mRepairOrderListPresenterProvider != null;
    this.mRepairOrderListPresenterProvider = mRepairOrderListPresenterProvider;
  }

  public static MembersInjector<RepairOrderListActivity> create(Provider<RepairOrderListPresenter> mRepairOrderListPresenterProvider) {
    return new RepairOrderListActivity_MembersInjector(mRepairOrderListPresenterProvider);
  }

  @Override
  public void injectMembers(RepairOrderListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepairOrderListPresenter = mRepairOrderListPresenterProvider.get();
  }

  public static void injectMRepairOrderListPresenter(RepairOrderListActivity instance, Provider<RepairOrderListPresenter> mRepairOrderListPresenterProvider) {
    instance.mRepairOrderListPresenter = mRepairOrderListPresenterProvider.get();
  }
}
