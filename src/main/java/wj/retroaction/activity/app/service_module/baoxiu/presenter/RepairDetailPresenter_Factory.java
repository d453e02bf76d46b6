/*
 * Builds RepairDetailPresenter for the injector. Each get() call constructs a new presenter from
 * the current values of the view and service providers. It then runs the members injector on that
 * presenter before returning it. create is a static shortcut for the constructor, with the same
 * three arguments.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairDetailView;

public final class RepairDetailPresenter_Factory implements Factory<RepairDetailPresenter> {
    private final MembersInjector<RepairDetailPresenter> repairDetailPresenterMembersInjector;

    private final Provider<IRepairDetailView> mIRepairDetailViewProvider;

    private final Provider<BaoXiuService> baoXiuServiceProvider;

    public RepairDetailPresenter_Factory(
            MembersInjector<RepairDetailPresenter> repairDetailPresenterMembersInjector,
            Provider<IRepairDetailView> mIRepairDetailViewProvider,
            Provider<BaoXiuService> baoXiuServiceProvider) {
        // These asserts are checked only when Java assertions are enabled at runtime.
        assert repairDetailPresenterMembersInjector != null;
        this.repairDetailPresenterMembersInjector = repairDetailPresenterMembersInjector;
        assert mIRepairDetailViewProvider != null;
        this.mIRepairDetailViewProvider = mIRepairDetailViewProvider;
        assert baoXiuServiceProvider != null;
        this.baoXiuServiceProvider = baoXiuServiceProvider;
    }

    @Override
    public RepairDetailPresenter get() {
        // A new presenter is built on every call, and this class keeps no instance between calls;
        // the members injector runs after the constructor, so constructor-set fields are already
        // in place.
        return MembersInjectors.injectMembers(
                repairDetailPresenterMembersInjector,
                new RepairDetailPresenter(mIRepairDetailViewProvider.get(), baoXiuServiceProvider.get()));
    }

    public static Factory<RepairDetailPresenter> create(
            MembersInjector<RepairDetailPresenter> repairDetailPresenterMembersInjector,
            Provider<IRepairDetailView> mIRepairDetailViewProvider,
            Provider<BaoXiuService> baoXiuServiceProvider) {
        return new RepairDetailPresenter_Factory(
                repairDetailPresenterMembersInjector, mIRepairDetailViewProvider, baoXiuServiceProvider);
    }
}
