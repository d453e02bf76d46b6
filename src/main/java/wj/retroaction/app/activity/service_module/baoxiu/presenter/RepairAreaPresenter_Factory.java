/*
 * Dagger factory for RepairAreaPresenter. get passes the IRepairAreaView and BaoXiuService from
 * its providers to the constructor, runs the members injector on the result and returns it, so
 * each call yields a new presenter. The static create method only wraps the constructor.
 */
package wj.retroaction.app.activity.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairAreaView;

public final class RepairAreaPresenter_Factory implements Factory<RepairAreaPresenter> {
  private final MembersInjector<RepairAreaPresenter> repairAreaPresenterMembersInjector;

  private final Provider<IRepairAreaView> baoXiuSubmitViewProvider;

  private final Provider<BaoXiuService> baoXiuServiceProvider;

  public RepairAreaPresenter_Factory(
      MembersInjector<RepairAreaPresenter> repairAreaPresenterMembersInjector,
      Provider<IRepairAreaView> baoXiuSubmitViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise nothing stops
    // a null provider from being stored.
    assert repairAreaPresenterMembersInjector != null;
    this.repairAreaPresenterMembersInjector = repairAreaPresenterMembersInjector;
    assert baoXiuSubmitViewProvider != null;
    this.baoXiuSubmitViewProvider = baoXiuSubmitViewProvider;
    assert baoXiuServiceProvider != null;
    this.baoXiuServiceProvider = baoXiuServiceProvider;
  }

  @Override
  public RepairAreaPresenter get() {
    // The view provider is read first and the service provider second, matching the presenter
    // constructor's parameter order.
    return MembersInjectors.injectMembers(
        repairAreaPresenterMembersInjector,
        new RepairAreaPresenter(baoXiuSubmitViewProvider.get(), baoXiuServiceProvider.get()));
  }

  public static Factory<RepairAreaPresenter> create(
      MembersInjector<RepairAreaPresenter> repairAreaPresenterMembersInjector,
      Provider<IRepairAreaView> baoXiuSubmitViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    return new RepairAreaPresenter_Factory(
        repairAreaPresenterMembersInjector, baoXiuSubmitViewProvider, baoXiuServiceProvider);
  }
}
