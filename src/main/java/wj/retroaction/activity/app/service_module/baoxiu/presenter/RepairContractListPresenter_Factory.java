/*
 * Supplies RepairContractListPresenter instances to Dagger. The constructor keeps a members
 * injector and providers for the contract-list view and the repair service. get asks each provider
 * for a value, constructs a new presenter with them, and returns it after the members injector has
 * run on it. Every get call yields a separate presenter, because nothing is cached here.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairContractListView;

public final class RepairContractListPresenter_Factory implements Factory<RepairContractListPresenter> {
  private final MembersInjector<RepairContractListPresenter> repairContractListPresenterMembersInjector;

  private final Provider<IRepairContractListView> baoXiuSubmitViewProvider;

  private final Provider<BaoXiuService> baoXiuServiceProvider;

  public RepairContractListPresenter_Factory(
      MembersInjector<RepairContractListPresenter> repairContractListPresenterMembersInjector,
      Provider<IRepairContractListView> baoXiuSubmitViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    // The null checks run only when assertions are enabled; otherwise nulls are accepted here and
    // fail later, in get.
    assert repairContractListPresenterMembersInjector != null;
    this.repairContractListPresenterMembersInjector = repairContractListPresenterMembersInjector;
    assert baoXiuSubmitViewProvider != null;
    this.baoXiuSubmitViewProvider = baoXiuSubmitViewProvider;
    assert baoXiuServiceProvider != null;
    this.baoXiuServiceProvider = baoXiuServiceProvider;
  }

  @Override
  public RepairContractListPresenter get() {
    // The view provider is read first and the service provider second, in argument order, on every
    // call.
    return MembersInjectors.injectMembers(
        repairContractListPresenterMembersInjector,
        new RepairContractListPresenter(
            baoXiuSubmitViewProvider.get(), baoXiuServiceProvider.get()));
  }

  /**
   * Static creator that returns a new factory built from the same three arguments the constructor
   * takes.
   */
  public static Factory<RepairContractListPresenter> create(
      MembersInjector<RepairContractListPresenter> repairContractListPresenterMembersInjector,
      Provider<IRepairContractListView> baoXiuSubmitViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    return new RepairContractListPresenter_Factory(
        repairContractListPresenterMembersInjector,
        baoXiuSubmitViewProvider,
        baoXiuServiceProvider);
  }
}
