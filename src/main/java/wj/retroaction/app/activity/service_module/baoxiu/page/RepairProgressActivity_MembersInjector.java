/*
 * Copies a RepairProgressPresenter from a Dagger Provider into the mRepairProgressPresenter field
 * of a RepairProgressActivity. The constructor keeps the provider, and injectMembers throws
 * NullPointerException for a null activity before calling get() once per injection. The static
 * injectMRepairProgressPresenter does the same assignment from a given provider without that null
 * check.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairProgressPresenter;

public final class RepairProgressActivity_MembersInjector implements MembersInjector<RepairProgressActivity> {
  private final Provider<RepairProgressPresenter> mRepairProgressPresenterProvider;

  public RepairProgressActivity_MembersInjector(Provider<RepairProgressPresenter> mRepairProgressPresenterProvider) {
    assert mRepairProgressPresenterProvider != null;
    this.mRepairProgressPresenterProvider = mRepairProgressPresenterProvider;
  }

  public static MembersInjector<RepairProgressActivity> create(Provider<RepairProgressPresenter> mRepairProgressPresenterProvider) {
    return new RepairProgressActivity_MembersInjector(mRepairProgressPresenterProvider);
  }

  @Override
  public void injectMembers(RepairProgressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepairProgressPresenter = mRepairProgressPresenterProvider.get();
  }

  public static void injectMRepairProgressPresenter(RepairProgressActivity instance, Provider<RepairProgressPresenter> mRepairProgressPresenterProvider) {
    instance.mRepairProgressPresenter = mRepairProgressPresenterProvider.get();
  }
}
