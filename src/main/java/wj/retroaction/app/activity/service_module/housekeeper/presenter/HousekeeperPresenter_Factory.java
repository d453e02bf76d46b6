/*
 * Builds HousekeeperPresenter instances for Dagger. The factory keeps a members injector and two
 * providers. get() fetches a view and a service from the providers, constructs the presenter with
 * them, then runs members injection on that same instance. create is the static entry point for
 * building the factory.
 */
package wj.retroaction.app.activity.service_module.housekeeper.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.housekeeper.retrofit.HousekeeperService;
import wj.retroaction.app.activity.service_module.housekeeper.view.IHousekeeperView;

/**
 *
 * Presenter的维护工厂
 */
public final class HousekeeperPresenter_Factory implements Factory<HousekeeperPresenter> {
    private final MembersInjector<HousekeeperPresenter> housekeeperPresenterMembersInjector;
    private final Provider<IHousekeeperView> iHousekeeperViewProvider;
    private final Provider<HousekeeperService> housekeeperServiceProvider;

    public HousekeeperPresenter_Factory(
            MembersInjector<HousekeeperPresenter> housekeeperPresenterMembersInjector,
            Provider<IHousekeeperView> iHousekeeperViewProvider,
            Provider<HousekeeperService> housekeeperServiceProvider
    ) {
        // These asserts run only when JVM assertions are enabled; otherwise a null argument goes
        // unnoticed until get() dereferences it.
        assert housekeeperPresenterMembersInjector != null;
        this.housekeeperPresenterMembersInjector = housekeeperPresenterMembersInjector;
        assert iHousekeeperViewProvider != null;
        this.iHousekeeperViewProvider = iHousekeeperViewProvider;
        assert housekeeperServiceProvider !=null;
        this.housekeeperServiceProvider = housekeeperServiceProvider;
    }

    /**
     * 维护一个生产者（构造器）
     * 每调用一次，自行new一次
     */
    @Override
    public HousekeeperPresenter get() {
        // Constructor injection happens first and members injection second, on the same object,
        // which injectMembers returns; nothing is cached here, so two calls give two presenters.
        return MembersInjectors.injectMembers(housekeeperPresenterMembersInjector,
                new HousekeeperPresenter(iHousekeeperViewProvider.get(),housekeeperServiceProvider.get()));
    }

    /**
     * Static equivalent of the constructor, returned as the Factory interface type.
     */
    public static Factory<HousekeeperPresenter> create(
            MembersInjector<HousekeeperPresenter> housekeeperPresenterMembersInjector,
            Provider<IHousekeeperView> iHousekeeperViewProvider,
            Provider<HousekeeperService> housekeeperServiceProvider) {
        return new HousekeeperPresenter_Factory(housekeeperPresenterMembersInjector,iHousekeeperViewProvider,housekeeperServiceProvider);
    }
}
