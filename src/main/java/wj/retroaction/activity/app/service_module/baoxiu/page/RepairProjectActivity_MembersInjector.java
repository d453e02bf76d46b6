/*
 * Dagger members injector for RepairProjectActivity. It holds a presenter provider, and each
 * injectMembers call writes a fresh get() result into the activity's mRepairAreaPresenter field.
 * The static helper does the same with a provider the caller supplies.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairAreaPresenter;

public final class RepairProjectActivity_MembersInjector
    implements MembersInjector<RepairProjectActivity> {
  private final Provider<RepairAreaPresenter> mRepairAreaPresenterProvider;

  public RepairProjectActivity_MembersInjector(
      Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider shows up later, at
    // get().
    assert mRepairAreaPresenterProvider != null;
    this.mRepairAreaPresenterProvider = mRepairAreaPresenterProvider;
  }

  public static MembersInjector<RepairProjectActivity> create(
      Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
    return new RepairProjectActivity_MembersInjector(mRepairAreaPresenterProvider);
  }

  @Override
  public void injectMembers(RepairProjectActivity instance) {
    // A null target fails fast with an explicit NullPointerException before the provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepairAreaPresenter = mRepairAreaPresenterProvider.get();
  }

  public static void injectMRepairAreaPresenter(
      RepairProjectActivity instance, Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
    instance.mRepairAreaPresenter = mRepairAreaPresenterProvider.get();
  }
}
