/*
 * Supplies a RepairAreaActivity with its RepairAreaPresenter through Dagger's MembersInjector
 * contract. The provider passed to the constructor or create is kept, and each injectMembers call
 * writes whatever provider.get() returns into the activity's package-visible field.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairAreaPresenter;

public final class RepairAreaActivity_MembersInjector implements MembersInjector<RepairAreaActivity> {
  private final Provider<RepairAreaPresenter> mRepairAreaPresenterProvider;

  public RepairAreaActivity_MembersInjector(Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
    // The assert only runs when assertions are enabled; with them off, a null provider is stored
    // and fails at the first get().
    assert mRepairAreaPresenterProvider != null;
    this.mRepairAreaPresenterProvider = mRepairAreaPresenterProvider;
  }

  public static MembersInjector<RepairAreaActivity> create(
      Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
    return new RepairAreaActivity_MembersInjector(mRepairAreaPresenterProvider);
  }

  @Override
  public void injectMembers(RepairAreaActivity instance) {
    // A null activity is rejected before the provider is touched, so no presenter is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepairAreaPresenter = mRepairAreaPresenterProvider.get();
  }

  public static void injectMRepairAreaPresenter(RepairAreaActivity instance,
      Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
    // Unlike injectMembers, this static path neither checks instance for null nor keeps the
    // provider.
    instance.mRepairAreaPresenter = mRepairAreaPresenterProvider.get();
  }
}
