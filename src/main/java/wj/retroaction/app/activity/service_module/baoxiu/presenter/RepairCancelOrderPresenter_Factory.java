/*
 * Builds RepairCancelOrderPresenter instances for injection. Each get call asks the two providers
 * for a view and a service and constructs a new presenter with them. It then runs the stored
 * members injector over that presenter before returning it. create is a static shortcut to the
 * constructor with the same three dependencies.
 */
package wj.retroaction.app.activity.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairCancelOrderView;

public final class RepairCancelOrderPresenter_Factory implements Factory<RepairCancelOrderPresenter> {
  private final MembersInjector<RepairCancelOrderPresenter> repairCancelOrderPresenterMembersInjector;
  private final Provider<IRepairCancelOrderView> repairCancelOrderViewProvider;
  private final Provider<BaoXiuService> baoXiuServiceProvider;

  public RepairCancelOrderPresenter_Factory(
      MembersInjector<RepairCancelOrderPresenter> repairCancelOrderPresenterMembersInjector,
      Provider<IRepairCancelOrderView> repairCancelOrderViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    // These checks reject null dependencies only when Java assertions are enabled. Otherwise a
    // null is stored and only fails later, when get uses it.
    assert repairCancelOrderPresenterMembersInjector != null;
    this.repairCancelOrderPresenterMembersInjector = repairCancelOrderPresenterMembersInjector;
    assert repairCancelOrderViewProvider != null;
    this.repairCancelOrderViewProvider = repairCancelOrderViewProvider;
    assert baoXiuServiceProvider != null;
    this.baoXiuServiceProvider = baoXiuServiceProvider;
  }

  @Override
  public RepairCancelOrderPresenter get() {
    // Every call builds a fresh presenter, and member injection runs only after the constructor
    // has set the view and service. Example: two get calls give two distinct presenters that share
    // whatever the providers return.
    return MembersInjectors.injectMembers(
        repairCancelOrderPresenterMembersInjector,
        new RepairCancelOrderPresenter(
            repairCancelOrderViewProvider.get(), baoXiuServiceProvider.get()));
  }

  /**
   * Takes the same three dependencies as the constructor, so the same null checks apply.
   */
  public static Factory<RepairCancelOrderPresenter> create(
      MembersInjector<RepairCancelOrderPresenter> repairCancelOrderPresenterMembersInjector,
      Provider<IRepairCancelOrderView> repairCancelOrderViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    return new RepairCancelOrderPresenter_Factory(repairCancelOrderPresenterMembersInjector, repairCancelOrderViewProvider, baoXiuServiceProvider);
  }
}
