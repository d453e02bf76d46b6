/*
 * Injects mRepairAreaPresenter into a RepairContentActivity from a stored Provider, through
 * injectMembers or through the static injectMRepairAreaPresenter with a given provider.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairAreaPresenter;

public final class RepairContentActivity_MembersInjector implements MembersInjector<RepairContentActivity> {
  private final Provider<RepairAreaPresenter> mRepairAreaPresenterProvider;

  public RepairContentActivity_MembersInjector(
      Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {  
    // This null check runs only when Java assertions are enabled.
    assert mRepairAreaPresenterProvider != null;
    this.mRepairAreaPresenterProvider = mRepairAreaPresenterProvider;
  }

  public static MembersInjector<RepairContentActivity> create(
      Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {  
    return new RepairContentActivity_MembersInjector(mRepairAreaPresenterProvider);
  }

  @Override
  public void injectMembers(RepairContentActivity instance) {  
    // A null target fails with NullPointerException; the static injector below skips this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from the provider, so whether the presenter is shared depends on
    // the provider.
    instance.mRepairAreaPresenter = mRepairAreaPresenterProvider.get();
  }

  public static void injectMRepairAreaPresenter(
      RepairContentActivity instance,
      Provider<RepairAreaPresenter> mRepairAreaPresenterProvider) {
    instance.mRepairAreaPresenter = mRepairAreaPresenterProvider.get();
  }
}
