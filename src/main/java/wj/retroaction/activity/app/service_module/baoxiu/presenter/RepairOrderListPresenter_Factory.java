/*
 * Builds RepairOrderListPresenter for the injector. Each get() call reads the list view and the
 * service from their providers and constructs a new presenter. It then applies the members
 * injector and returns the result. The constructor stores the three dependencies after asserting
 * that each is non-null. create is a static method that only wraps the constructor.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairHistoryListView;

public final class RepairOrderListPresenter_Factory implements Factory<RepairOrderListPresenter> {
    private final MembersInjector<RepairOrderListPresenter> repairOrderListPresenterMembersInjector;

    private final Provider<IRepairHistoryListView> mIRepairHistoryListViewProvider;

    private final Provider<BaoXiuService> baoXiuServiceProvider;

    public RepairOrderListPresenter_Factory(
            MembersInjector<RepairOrderListPresenter> repairOrderListPresenterMembersInjector,
            Provider<IRepairHistoryListView> mIRepairHistoryListViewProvider,
            Provider<BaoXiuService> baoXiuServiceProvider) {
        // These null checks take effect only when Java assertions are enabled.
        assert repairOrderListPresenterMembersInjector != null;
        this.repairOrderListPresenterMembersInjector = repairOrderListPresenterMembersInjector;
        assert mIRepairHistoryListViewProvider != null;
        this.mIRepairHistoryListViewProvider = mIRepairHistoryListViewProvider;
        assert baoXiuServiceProvider != null;
        this.baoXiuServiceProvider = baoXiuServiceProvider;
    }

    @Override
    public RepairOrderListPresenter get() {
        // No presenter is cached, so two get() calls return two separate instances, each built
        // from whatever the providers return at that moment.
        return MembersInjectors.injectMembers(
                repairOrderListPresenterMembersInjector,
                new RepairOrderListPresenter(mIRepairHistoryListViewProvider.get(), baoXiuServiceProvider.get()));
    }

    /**
     * Gives the same result as calling the constructor directly with these three arguments.
     */
    public static Factory<RepairOrderListPresenter> create(
            MembersInjector<RepairOrderListPresenter> repairOrderListPresenterMembersInjector,
            Provider<IRepairHistoryListView> mIRepairHistoryListViewProvider,
            Provider<BaoXiuService> baoXiuServiceProvider) {
        return new RepairOrderListPresenter_Factory(
                repairOrderListPresenterMembersInjector, mIRepairHistoryListViewProvider, baoXiuServiceProvider);
    }
}
