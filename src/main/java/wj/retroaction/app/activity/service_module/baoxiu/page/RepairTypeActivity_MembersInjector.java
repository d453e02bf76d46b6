/*
 * Supplies RepairTypeActivity's only injected field, mRepairAreaPresenter, from a Dagger provider
 * kept since construction. injectMembers rejects a null activity and then assigns what the
 * provider returns. The static method makes the same assignment with a provider the caller passes
 * in, and skips the null check.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairAreaPresenter;

public final class RepairTypeActivity_MembersInjector implements MembersInjector<RepairTypeActivity> {
  private final Provider<RepairAreaPresenter> mRepairAreaPresenterProvider;

  public RepairTypeActivity_MembersInjector(
      Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
    assert mRepairAreaPresenterProvider != null;
    this.mRepairAreaPresenterProvider = mRepairAreaPresenterProvider;
  }

  public static MembersInjector<RepairTypeActivity> create(
      Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
    return new RepairTypeActivity_MembersInjector(mRepairAreaPresenterProvider);
  }

  @Override
  public void injectMembers(RepairTypeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity reads this field in getChildPresenter and initUiAndListener, so it stays null
    // until injection has run.
    instance.mRepairAreaPresenter = mRepairAreaPresenterProvider.get();
  }

  public static void injectMRepairAreaPresenter(
      RepairTypeActivity instance, Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
    instance.mRepairAreaPresenter = mRepairAreaPresenterProvider.get();
  }
}
