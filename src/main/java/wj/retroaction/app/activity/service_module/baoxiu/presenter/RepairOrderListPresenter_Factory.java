/*
 * Creates RepairOrderListPresenter instances for Dagger. Each get call asks the two providers for
 * a view and a service, passes them to the @Inject constructor, then runs the members injector on
 * the new object and returns it. The factory holds the providers rather than their values, so
 * every get builds a new presenter from fresh provider calls.
 */
package wj.retroaction.app.activity.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairHistoryListView;

public final class RepairOrderListPresenter_Factory implements Factory<RepairOrderListPresenter> {
  private final MembersInjector<RepairOrderListPresenter>
      repairOrderListPresenterMembersInjector;

  private final Provider<IRepairHistoryListView> mIRepairHistoryListViewProvider;

  private final Provider<BaoXiuService> baoXiuServiceProvider;

  public RepairOrderListPresenter_Factory(
      MembersInjector<RepairOrderListPresenter> repairOrderListPresenterMembersInjector,
      Provider<IRepairHistoryListView> mIRepairHistoryListViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled.
    // Otherwise a null is stored, and get throws NullPointerException when it uses it.
    assert repairOrderListPresenterMembersInjector != null;
    this.repairOrderListPresenterMembersInjector =
        repairOrderListPresenterMembersInjector;
    assert mIRepairHistoryListViewProvider != null;
    this.mIRepairHistoryListViewProvider = mIRepairHistoryListViewProvider;
    assert baoXiuServiceProvider != null;
    this.baoXiuServiceProvider = baoXiuServiceProvider;
  }

  @Override
  public RepairOrderListPresenter get() {
    // Constructor injection comes first, then member injection on that instance;
    // MembersInjectors.injectMembers returns the same object it injected.
    return MembersInjectors.injectMembers(
        repairOrderListPresenterMembersInjector,
        new RepairOrderListPresenter(
            mIRepairHistoryListViewProvider.get(), baoXiuServiceProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor with the same three arguments.
   */
  public static Factory<RepairOrderListPresenter> create(
      MembersInjector<RepairOrderListPresenter> repairOrderListPresenterMembersInjector,
      Provider<IRepairHistoryListView> mIRepairHistoryListViewProvider,
      Provider<BaoXiuService> baoXiuServiceProvider) {
    return new RepairOrderListPresenter_Factory(
        repairOrderListPresenterMembersInjector,
        mIRepairHistoryListViewProvider,
        baoXiuServiceProvider);
  }
}
