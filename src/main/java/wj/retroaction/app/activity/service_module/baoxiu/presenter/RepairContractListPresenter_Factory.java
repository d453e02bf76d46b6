/*
 * Builds RepairContractListPresenter instances for injection. Each get call takes a view and a
 * service from the two providers and constructs a new presenter with them. It then applies the
 * stored members injector to that presenter before returning it. create is a static route to the
 * same constructor.
 */
package wj.retroaction.app.activity.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairContractListView;

public final class RepairContractListPresenter_Factory implements Factory<RepairContractListPresenter> {
  private final MembersInjector<RepairContractListPresenter> repairContractListPresenterMembersInjector;
  private final Provider<IRepairContractListView> baoXiuSubmitViewProvider;
  private final Provider<BaoXiuService> baoXiuServiceProvider;

  public RepairContractListPresenter_Factory(
      MembersInjector<RepairContractListPresenter> repairContractListPresenterMembersInjector,
      Provider<IRepairContractListView> baoXiuSubmitViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    // The null checks run only when Java assertions are enabled. Without them, a null provider is
    // stored and fails at the first get.
    assert repairContractListPresenterMembersInjector != null;
    this.repairContractListPresenterMembersInjector = repairContractListPresenterMembersInjector;
    assert baoXiuSubmitViewProvider != null;
    this.baoXiuSubmitViewProvider = baoXiuSubmitViewProvider;
    assert baoXiuServiceProvider != null;
    this.baoXiuServiceProvider = baoXiuServiceProvider;
  }

  @Override
  public RepairContractListPresenter get() {
    // Every call returns a new presenter. Member injection runs after the constructor has stored
    // the view and service, so injected members can rely on both being set.
    return MembersInjectors.injectMembers(
        repairContractListPresenterMembersInjector,
        new RepairContractListPresenter(
            baoXiuSubmitViewProvider.get(), baoXiuServiceProvider.get()));
  }

  /**
   * Takes the same three dependencies as the constructor, so the same null checks apply.
   */
  public static Factory<RepairContractListPresenter> create(
      MembersInjector<RepairContractListPresenter> repairContractListPresenterMembersInjector,
      Provider<IRepairContractListView> baoXiuSubmitViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    return new RepairContractListPresenter_Factory(repairContractListPresenterMembersInjector, baoXiuSubmitViewProvider, baoXiuServiceProvider);
  }
}
