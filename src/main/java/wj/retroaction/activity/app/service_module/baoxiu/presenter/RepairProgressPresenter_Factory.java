/*
 * Builds RepairProgressPresenter for the injector. Each get() call builds a new presenter from the
 * current values of the progress view and service providers. It then applies the members injector
 * before returning it. The constructor only asserts the three arguments are non-null and stores
 * them, and create is a static wrapper around that constructor.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairProgressView;

public final class RepairProgressPresenter_Factory implements Factory<RepairProgressPresenter> {
    private final MembersInjector<RepairProgressPresenter> repairProgressPresenterMembersInjector;

    private final Provider<IRepairProgressView> repairProgressViewProvider;

    private final Provider<BaoXiuService> baoXiuServiceProvider;

    public RepairProgressPresenter_Factory(
            MembersInjector<RepairProgressPresenter> repairProgressPresenterMembersInjector,
            Provider<IRepairProgressView> repairProgressViewProvider,
            Provider<BaoXiuService> baoXiuServiceProvider) {
        // These null checks take effect only when Java assertions are enabled; otherwise the
        // arguments are stored as given.
        assert repairProgressPresenterMembersInjector != null;
        this.repairProgressPresenterMembersInjector = repairProgressPresenterMembersInjector;
        assert repairProgressViewProvider != null;
        this.repairProgressViewProvider = repairProgressViewProvider;
        assert baoXiuServiceProvider != null;
        this.baoXiuServiceProvider = baoXiuServiceProvider;
    }

    @Override
    public RepairProgressPresenter get() {
        // A new presenter is created on each call and nothing is kept between calls; members
        // injection runs after the constructor has set the view and service.
        return MembersInjectors.injectMembers(
                repairProgressPresenterMembersInjector,
                new RepairProgressPresenter(repairProgressViewProvider.get(), baoXiuServiceProvider.get()));
    }

    /**
     * Equivalent to calling the constructor with the same three arguments.
     */
    public static Factory<RepairProgressPresenter> create(
            MembersInjector<RepairProgressPresenter> repairProgressPresenterMembersInjector,
            Provider<IRepairProgressView> repairProgressViewProvider,
            Provider<BaoXiuService> baoXiuServiceProvider) {
        return new RepairProgressPresenter_Factory(
                repairProgressPresenterMembersInjector, repairProgressViewProvider, baoXiuServiceProvider);
    }
}
