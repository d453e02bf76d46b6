/*
 * Builds SearchHousePresenter instances for Dagger. The view and the service come from providers
 * and feed the package-private constructor, and the members injector then runs on the new object.
 * The static create method is the entry point a component uses to obtain the factory.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.ISearchHouseView;

public final class SearchHousePresenter_Factory implements Factory<SearchHousePresenter> {

    private final MembersInjector<SearchHousePresenter> searchHousePresenterMembersInjector;
    private final Provider<ISearchHouseView> iSearchHouseViewProvider;
    private final Provider<FindHouseService> findHouseServiceProvider;

    public SearchHousePresenter_Factory(
            MembersInjector<SearchHousePresenter> searchHousePresenterMembersInjector,
            Provider<ISearchHouseView> iSearchHouseViewProvider,
            Provider<FindHouseService> findHouseServiceProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise null providers are
        // stored and fail later in get().
        assert searchHousePresenterMembersInjector != null;
        this.searchHousePresenterMembersInjector = searchHousePresenterMembersInjector;
        assert iSearchHouseViewProvider != null;
        this.iSearchHouseViewProvider = iSearchHouseViewProvider;
        assert findHouseServiceProvider != null;
        this.findHouseServiceProvider = findHouseServiceProvider;
    }

    @Override
    public SearchHousePresenter get() {
        // Every get() builds a new presenter and asks both providers again, so any scoping comes
        // from the providers, not from this factory.
        return MembersInjectors.injectMembers(
                searchHousePresenterMembersInjector,
                new SearchHousePresenter(iSearchHouseViewProvider.get(), findHouseServiceProvider.get()));
    }

    public static Factory<SearchHousePresenter> create(
            MembersInjector<SearchHousePresenter> searchHousePresenterMembersInjector,
            Provider<ISearchHouseView> iSearchHouseViewProvider,
            Provider<FindHouseService> findHouseServiceProvider) {
        return new SearchHousePresenter_Factory(
                searchHousePresenterMembersInjector, iSearchHouseViewProvider, findHouseServiceProvider);
    }
}
