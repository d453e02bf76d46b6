/*
 * Injects mRepairDetailPresenter into a RepairDetailActivty from a stored Provider, through
 * injectMembers or through the static injectMRepairDetailPresenter.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairDetailPresenter;

public final class RepairDetailActivty_MembersInjector implements MembersInjector<RepairDetailActivty> {
  private final Provider<RepairDetailPresenter> mRepairDetailPresenterProvider;

  public RepairDetailActivty_MembersInjector(
      Provider<RepairDetailPresenter> mRepairDetailPresenterProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider fails later at
    // get().
    assert mRepairDetailPresenterProvider != null;
    this.mRepairDetailPresenterProvider = mRepairDetailPresenterProvider;
  }

  public static MembersInjector<RepairDetailActivty> create(
      Provider<RepairDetailPresenter> mRepairDetailPresenterProvider) {  
    return new RepairDetailActivty_MembersInjector(mRepairDetailPresenterProvider);
  }

  @Override
  public void injectMembers(RepairDetailActivty instance) {  
    // Null targets are rejected with NullPointerException; the static variant below has no such
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether the presenter is shared depends on the
    // provider.
    instance.mRepairDetailPresenter = mRepairDetailPresenterProvider.get();
  }

  public static void injectMRepairDetailPresenter(
      RepairDetailActivty instance,
      Provider<RepairDetailPresenter> mRepairDetailPresenterProvider) {
    instance.mRepairDetailPresenter = mRepairDetailPresenterProvider.get();
  }
}
