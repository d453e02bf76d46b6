/*
 * Supplies RepairCancelOrderPresenter instances to Dagger. Its constructor stores a members
 * injector and providers for the cancel-order view and the repair service. get reads both
 * providers, builds a new presenter from them, and hands it to the members injector, which returns
 * the same instance. No instance is kept between calls.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairCancelOrderView;

public final class RepairCancelOrderPresenter_Factory implements Factory<RepairCancelOrderPresenter> {
  private final MembersInjector<RepairCancelOrderPresenter> repairCancelOrderPresenterMembersInjector;

  private final Provider<IRepairCancelOrderView> repairCancelOrderViewProvider;

  private final Provider<BaoXiuService> baoXiuServiceProvider;

  public RepairCancelOrderPresenter_Factory(
      MembersInjector<RepairCancelOrderPresenter> repairCancelOrderPresenterMembersInjector,
      Provider<IRepairCancelOrderView> repairCancelOrderViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    // These asserts are active only with assertions enabled; otherwise a null is stored silently
    // and shows up only when get dereferences it.
    assert repairCancelOrderPresenterMembersInjector != null;
    this.repairCancelOrderPresenterMembersInjector = repairCancelOrderPresenterMembersInjector;
    assert repairCancelOrderViewProvider != null;
    this.repairCancelOrderViewProvider = repairCancelOrderViewProvider;
    assert baoXiuServiceProvider != null;
    this.baoXiuServiceProvider = baoXiuServiceProvider;
  }

  @Override
  public RepairCancelOrderPresenter get() {
    // The presenter is built first and then goes through injectMembers, so constructor arguments
    // are set before any member injection.
    return MembersInjectors.injectMembers(
        repairCancelOrderPresenterMembersInjector,
        new RepairCancelOrderPresenter(
            repairCancelOrderViewProvider.get(), baoXiuServiceProvider.get()));
  }

  /**
   * Static shortcut that returns a new factory, the same as calling the constructor.
   */
  public static Factory<RepairCancelOrderPresenter> create(
      MembersInjector<RepairCancelOrderPresenter> repairCancelOrderPresenterMembersInjector,
      Provider<IRepairCancelOrderView> repairCancelOrderViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    return new RepairCancelOrderPresenter_Factory(
        repairCancelOrderPresenterMembersInjector,
        repairCancelOrderViewProvider,
        baoXiuServiceProvider);
  }
}
