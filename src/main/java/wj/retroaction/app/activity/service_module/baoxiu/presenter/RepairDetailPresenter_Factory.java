/*
 * Builds RepairDetailPresenter instances for injection. Each get call pulls a view and a service
 * from the two providers and constructs a new presenter. The stored members injector then runs
 * over that presenter before it is returned. create offers the same construction as a static
 * method.
 */
package wj.retroaction.app.activity.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairDetailView;

public final class RepairDetailPresenter_Factory implements Factory<RepairDetailPresenter> {
  private final MembersInjector<RepairDetailPresenter> repairDetailPresenterMembersInjector;
  private final Provider<IRepairDetailView> mIRepairDetailViewProvider;
  private final Provider<BaoXiuService> baoXiuServiceProvider;

  public RepairDetailPresenter_Factory(
      MembersInjector<RepairDetailPresenter> repairDetailPresenterMembersInjector,
      Provider<IRepairDetailView> mIRepairDetailViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    // These null checks apply only when Java assertions are enabled. Otherwise a null provider is
    // kept and fails on the first get.
    assert repairDetailPresenterMembersInjector != null;
    this.repairDetailPresenterMembersInjector = repairDetailPresenterMembersInjector;
    assert mIRepairDetailViewProvider != null;
    this.mIRepairDetailViewProvider = mIRepairDetailViewProvider;
    assert baoXiuServiceProvider != null;
    this.baoXiuServiceProvider = baoXiuServiceProvider;
  }

  @Override
  public RepairDetailPresenter get() {
    // A new presenter is built on every call, and members are injected only after the constructor
    // has set the view and service.
    return MembersInjectors.injectMembers(
        repairDetailPresenterMembersInjector,
        new RepairDetailPresenter(
            mIRepairDetailViewProvider.get(), baoXiuServiceProvider.get()));
  }

  /**
   * Takes the same three dependencies as the constructor, so the same null checks apply.
   */
  public static Factory<RepairDetailPresenter> create(
      MembersInjector<RepairDetailPresenter> repairDetailPresenterMembersInjector,
      Provider<IRepairDetailView> mIRepairDetailViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    return new RepairDetailPresenter_Factory(repairDetailPresenterMembersInjector, mIRepairDetailViewProvider, baoXiuServiceProvider);
  }
}
