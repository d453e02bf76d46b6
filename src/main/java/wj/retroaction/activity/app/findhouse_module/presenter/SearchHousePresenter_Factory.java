/*
 * Dagger factory for SearchHousePresenter. get() takes an ISearchHouseView and a FindHouseService
 * from their providers and passes them to the constructor in that order. It then runs the members
 * injector on the new instance before returning it. The static create() builds the factory from
 * these three dependencies, and the constructor asserts each is non-null when assertions are
 * enabled.
 */
package wj.retroaction.activity.app.findhouse_module.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.findhouse_module.retrofit.FindHouseService;
import wj.retroaction.activity.app.findhouse_module.view.ISearchHouseView;

public final class SearchHousePresenter_Factory implements Factory<SearchHousePresenter> {
  private final MembersInjector<SearchHousePresenter> searchHousePresenterMembersInjector;

  private final Provider<ISearchHouseView> iSearchHouseViewProvider;

  private final Provider<FindHouseService> findHouseServiceProvider;

  public SearchHousePresenter_Factory(
      MembersInjector<SearchHousePresenter> searchHousePresenterMembersInjector,
      Provider<ISearchHouseView> iSearchHouseViewProvider,
      Provider<FindHouseService> findHouseServiceProvider) {
    assert searchHousePresenterMembersInjector != null;
    this.searchHousePresenterMembersInjector = searchHousePresenterMembersInjector;
    assert iSearchHouseViewProvider != null;
    this.iSearchHouseViewProvider = iSearchHouseViewProvider;
    assert findHouseServiceProvider != null;
    this.findHouseServiceProvider = findHouseServiceProvider;
  }

  @Override
  public SearchHousePresenter get() {
    // Both providers are queried on every get(), so each call yields a separate presenter holding
    // whatever view and service the providers return at that moment.
    return MembersInjectors.injectMembers(
        searchHousePresenterMembersInjector,
        new SearchHousePresenter(
            iSearchHouseViewProvider.get(), findHouseServiceProvider.get()));
  }

  public static Factory<SearchHousePresenter> create(
      MembersInjector<SearchHousePresenter> searchHousePresenterMembersInjector,
      Provider<ISearchHouseView> iSearchHouseViewProvider,
      Provider<FindHouseService> findHouseServiceProvider) {
    return new SearchHousePresenter_Factory(
        searchHousePresenterMembersInjector, iSearchHouseViewProvider, findHouseServiceProvider);
  }
}
