/*
 * Dagger members injector that fills the package-visible mRepairAreaPresenter field of
 * RepairContentActivity by calling its provider's get() at each injection.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairAreaPresenter;

public final class RepairContentActivity_MembersInjector
    implements MembersInjector<RepairContentActivity> {
  private final Provider<RepairAreaPresenter> mRepairAreaPresenterProvider;

  public RepairContentActivity_MembersInjector(
      Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
    assert mRepairAreaPresenterProvider != null;
    this.mRepairAreaPresenterProvider = mRepairAreaPresenterProvider;
  }

  public static MembersInjector<RepairContentActivity> create(
      Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
    return new RepairContentActivity_MembersInjector(mRepairAreaPresenterProvider);
  }

  @Override
  public void injectMembers(RepairContentActivity instance) {
    // A null instance fails at once with a clear NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRepairAreaPresenter = mRepairAreaPresenterProvider.get();
  }

  /**
   * Static helper that does the same single-field write, without the null check.
   */
  public static void injectMRepairAreaPresenter(
      RepairContentActivity instance, Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
    instance.mRepairAreaPresenter = mRepairAreaPresenterProvider.get();
  }
}
