/*
 * Dagger Factory that builds FindHouseDetailPresent on demand from one members injector and three
 * providers. Each get() takes a fresh value from every provider and calls the presenter
 * constructor. The members injector then processes the new instance before it is returned. create
 * is a static shortcut that calls the constructor with the same arguments.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseDetailView;

@SuppressWarnings("all")
public final class FindHouseDetailPresent_Factory
        implements Factory<FindHouseDetailPresent> {
    /**
     * Applied to each new instance in get(), after the constructor has run.
     */
    private final MembersInjector<FindHouseDetailPresent>
            findHouseDetailPresentMembersInjector;

    private final Provider<FindHouseService> findHouseServiceProvider;

    private final Provider<IFindHouseDetailView> iFindHouseDetailViewProvider;

    private final Provider<UserStorage> mUserStorageProvider;

    public FindHouseDetailPresent_Factory(
            MembersInjector<FindHouseDetailPresent>
                    findHouseDetailPresentMembersInjector,
            Provider<FindHouseService> findHouseServiceProvider,
            Provider<IFindHouseDetailView> iFindHouseDetailViewProvider,
            Provider<UserStorage> mUserStorageProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and only fails later, inside get().
        assert findHouseDetailPresentMembersInjector != null;
        this.findHouseDetailPresentMembersInjector =
                findHouseDetailPresentMembersInjector;
        assert findHouseServiceProvider != null;
        this.findHouseServiceProvider = findHouseServiceProvider;
        assert iFindHouseDetailViewProvider != null;
        this.iFindHouseDetailViewProvider = iFindHouseDetailViewProvider;
        assert mUserStorageProvider != null;
        this.mUserStorageProvider = mUserStorageProvider;
    }

    /**
     * Nothing is cached, so two calls return two presenters, each built from whatever the
     * providers give at that moment.
     */
    @Override
    public FindHouseDetailPresent get() {
        // The provider values must follow the constructor order: service, view, then storage.
        return MembersInjectors.injectMembers(
                findHouseDetailPresentMembersInjector,
                new FindHouseDetailPresent(
                        findHouseServiceProvider.get(),
                        iFindHouseDetailViewProvider.get(),
                        mUserStorageProvider.get()));
    }

    public static Factory<FindHouseDetailPresent> create(
            MembersInjector<FindHouseDetailPresent>
                    findHouseDetailPresentMembersInjector,
            Provider<FindHouseService> findHouseServiceProvider,
            Provider<IFindHouseDetailView> iFindHouseDetailViewProvider,
            Provider<UserStorage> mUserStorageProvider) {
        return new FindHouseDetailPresent_Factory(
                findHouseDetailPresentMembersInjector,
                findHouseServiceProvider,
                iFindHouseDetailViewProvider,
                mUserStorageProvider);
    }
}
