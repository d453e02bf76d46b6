/*
 * Dagger members injector for RepairTypeActivity that sets its single injected field,
 * mRepairAreaPresenter, from the provider it was created with. create wraps the constructor, and
 * the static method injects the field from a provider passed in.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairAreaPresenter;

public final class RepairTypeActivity_MembersInjector implements MembersInjector<RepairTypeActivity> {
  private final Provider<RepairAreaPresenter> mRepairAreaPresenterProvider;

  public RepairTypeActivity_MembersInjector(
      Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
    // This check runs only when Java assertions are enabled.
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
    // The value is pulled from the provider on every injection, and only after the null-target
    // check has passed.
    instance.mRepairAreaPresenter = mRepairAreaPresenterProvider.get();
  }

  public static void injectMRepairAreaPresenter(
      RepairTypeActivity instance, Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
    instance.mRepairAreaPresenter = mRepairAreaPresenterProvider.get();
  }
}
