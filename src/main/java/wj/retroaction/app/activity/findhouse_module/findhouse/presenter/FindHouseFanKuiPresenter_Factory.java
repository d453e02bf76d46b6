/*
 * Dagger Factory for FindHouseFanKuiPresenter. get() takes a fresh view and service from the
 * providers, builds the presenter in the constructor's view-then-service order, and returns it
 * after the members injector has processed it. create simply wraps the constructor.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseFanKuiView;

@SuppressWarnings("all")
public final class FindHouseFanKuiPresenter_Factory
        implements Factory<FindHouseFanKuiPresenter> {
    private final MembersInjector<FindHouseFanKuiPresenter>
            findHouseFanKuiPresenterMembersInjector;

    private final Provider<IFindHouseFanKuiView> iFindHouseFanKuiViewProvider;

    private final Provider<FindHouseService> findHouseServiceProvider;

    public FindHouseFanKuiPresenter_Factory(
            MembersInjector<FindHouseFanKuiPresenter>
                    findHouseFanKuiPresenterMembersInjector,
            Provider<IFindHouseFanKuiView> iFindHouseFanKuiViewProvider,
            Provider<FindHouseService> findHouseServiceProvider) {
        // These null checks run only when Java assertions are enabled.
        assert findHouseFanKuiPresenterMembersInjector != null;
        this.findHouseFanKuiPresenterMembersInjector =
                findHouseFanKuiPresenterMembersInjector;
        assert iFindHouseFanKuiViewProvider != null;
        this.iFindHouseFanKuiViewProvider = iFindHouseFanKuiViewProvider;
        assert findHouseServiceProvider != null;
        this.findHouseServiceProvider = findHouseServiceProvider;
    }

    /**
     * Each call builds a new presenter; nothing is cached between calls.
     */
    @Override
    public FindHouseFanKuiPresenter get() {
        // View first, then service, matching the presenter constructor.
        return MembersInjectors.injectMembers(
                findHouseFanKuiPresenterMembersInjector,
                new FindHouseFanKuiPresenter(
                        iFindHouseFanKuiViewProvider.get(),
                        findHouseServiceProvider.get()));
    }

    public static Factory<FindHouseFanKuiPresenter> create(
            MembersInjector<FindHouseFanKuiPresenter>
                    findHouseFanKuiPresenterMembersInjector,
            Provider<IFindHouseFanKuiView> iFindHouseFanKuiViewProvider,
            Provider<FindHouseService> findHouseServiceProvider) {
        return new FindHouseFanKuiPresenter_Factory(
                findHouseFanKuiPresenterMembersInjector,
                iFindHouseFanKuiViewProvider,
                findHouseServiceProvider);
    }
}
