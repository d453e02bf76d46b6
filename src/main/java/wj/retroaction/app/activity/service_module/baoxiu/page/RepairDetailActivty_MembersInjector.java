/*
 * Copies a RepairDetailPresenter from a Dagger Provider into the mRepairDetailPresenter field of a
 * RepairDetailActivty. The constructor keeps the provider, and injectMembers calls its get() once
 * for each injection, after rejecting a null activity with NullPointerException. The static
 * injectMRepairDetailPresenter does the same assignment with any provider it is given, without the
 * null check on the activity.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairDetailPresenter;

public final class RepairDetailActivty_MembersInjector implements MembersInjector<RepairDetailActivty> {
  private final Provider<RepairDetailPresenter> mRepairDetailPresenterProvider;

  public RepairDetailActivty_MembersInjector(Provider<RepairDetailPresenter> mRepairDetailPresenterProvider) {
    assert mRepairDetailPresenterProvider != null;
    this.mRepairDetailPresenterProvider = mRepairDetailPresenterProvider;
  }

  public static MembersInjector<RepairDetailActivty> create(Provider<RepairDetailPresenter> mRepairDetailPresenterProvider) {
    return new RepairDetailActivty_MembersInjector(mRepairDetailPresenterProvider);
  }

  @Override
  public void injectMembers(RepairDetailActivty instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepairDetailPresenter = mRepairDetailPresenterProvider.get();
  }

  public static void injectMRepairDetailPresenter(RepairDetailActivty instance, Provider<RepairDetailPresenter> mRepairDetailPresenterProvider) {
    instance.mRepairDetailPresenter = mRepairDetailPresenterProvider.get();
  }
}
