/*
 * Sets the presenter field of RepairProgressActivity from a Provider, taking a new value from the
 * provider each time it injects. The static helper gives the same single-field assignment when no
 * injector object is at hand.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairProgressPresenter;

public final class RepairProgressActivity_MembersInjector
    implements MembersInjector<RepairProgressActivity> {
  private final Provider<RepairProgressPresenter> mRepairProgressPresenterProvider;

  public RepairProgressActivity_MembersInjector(
      Provider<RepairProgressPresenter> mRepairProgressPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert mRepairProgressPresenterProvider != null;
    this.mRepairProgressPresenterProvider = mRepairProgressPresenterProvider;
  }

  public static MembersInjector<RepairProgressActivity> create(
      Provider<RepairProgressPresenter> mRepairProgressPresenterProvider) {
    return new RepairProgressActivity_MembersInjector(mRepairProgressPresenterProvider);
  }

  @Override
  public void injectMembers(RepairProgressActivity instance) {
    // A null target is refused with NullPointerException before any value is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct write works because the field is package-private and both classes share a package.
    instance.mRepairProgressPresenter = mRepairProgressPresenterProvider.get();
  }

  public static void injectMRepairProgressPresenter(
      RepairProgressActivity instance,
      Provider<RepairProgressPresenter> mRepairProgressPresenterProvider) {
    instance.mRepairProgressPresenter = mRepairProgressPresenterProvider.get();
  }
}
