/*
 * Builds HousekeeperPresenter instances for Dagger from two Providers and a MembersInjector. get
 * pulls a view and a service from the providers and passes them to the constructor. It then runs
 * the members injector on the new object and returns it; create is a static shortcut for the
 * constructor.
 */
package wj.retroaction.activity.app.service_module.housekeeper.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.housekeeper.retrofit.HousekeeperService;
import wj.retroaction.activity.app.service_module.housekeeper.view.IHousekeeperView;

public final class HousekeeperPresenter_Factory implements Factory<HousekeeperPresenter> {
    private final MembersInjector<HousekeeperPresenter> housekeeperPresenterMembersInjector;
    private final Provider<IHousekeeperView> iHousekeeperViewProvider;
    private final Provider<HousekeeperService> housekeeperServiceProvider;

    public HousekeeperPresenter_Factory(
            MembersInjector<HousekeeperPresenter> housekeeperPresenterMembersInjector,
            Provider<IHousekeeperView> iHousekeeperViewProvider,
            Provider<HousekeeperService> housekeeperServiceProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, inside get.
        assert housekeeperPresenterMembersInjector != null;
        this.housekeeperPresenterMembersInjector = housekeeperPresenterMembersInjector;
        assert iHousekeeperViewProvider != null;
        this.iHousekeeperViewProvider = iHousekeeperViewProvider;
        assert housekeeperServiceProvider != null;
        this.housekeeperServiceProvider = housekeeperServiceProvider;
    }

    @Override
    public HousekeeperPresenter get() {
        // A new presenter is constructed on every get call, and no instance is cached here.
        return MembersInjectors.injectMembers(
                housekeeperPresenterMembersInjector,
                new HousekeeperPresenter(iHousekeeperViewProvider.get(), housekeeperServiceProvider.get()));
    }

    public static Factory<HousekeeperPresenter> create(
            MembersInjector<HousekeeperPresenter> housekeeperPresenterMembersInjector,
            Provider<IHousekeeperView> iHousekeeperViewProvider,
            Provider<HousekeeperService> housekeeperServiceProvider) {
        return new HousekeeperPresenter_Factory(
                housekeeperPresenterMembersInjector,
                iHousekeeperViewProvider,
                housekeeperServiceProvider);
    }
}
