/*
 * Dagger factory for FindHousePresenter. It keeps a members injector and providers for the service
 * and the view. Each get() constructs a new presenter from one value of each provider, applies the
 * members injector and returns the result. create() is a static wrapper around the constructor.
 */
package wj.retroaction.activity.app.findhouse_module.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.findhouse_module.retrofit.FindHouseService;
import wj.retroaction.activity.app.findhouse_module.view.FindHouseView;

public final class FindHousePresenter_Factory
    implements Factory<FindHousePresenter> {
  private final MembersInjector<FindHousePresenter>
      findHousePresenterMembersInjector;

  private final Provider<FindHouseService> findHouseServiceProvider;

  private final Provider<FindHouseView> findHouseViewProvider;

  public FindHousePresenter_Factory(
      MembersInjector<FindHousePresenter> findHousePresenterMembersInjector,
      Provider<FindHouseService> findHouseServiceProvider,
      Provider<FindHouseView> findHouseViewProvider) {
    // The null checks are asserts, so they take effect only when assertions are enabled.
    assert findHousePresenterMembersInjector != null;
    this.findHousePresenterMembersInjector = findHousePresenterMembersInjector;
    assert findHouseServiceProvider != null;
    this.findHouseServiceProvider = findHouseServiceProvider;
    assert findHouseViewProvider != null;
    this.findHouseViewProvider = findHouseViewProvider;
  }

  @Override
  public FindHousePresenter get() {
    // The service is passed before the view, matching the presenter constructor.
    return MembersInjectors.injectMembers(
        findHousePresenterMembersInjector,
        new FindHousePresenter(findHouseServiceProvider.get(), findHouseViewProvider.get()));
  }

  public static Factory<FindHousePresenter> create(
      MembersInjector<FindHousePresenter> findHousePresenterMembersInjector,
      Provider<FindHouseService> findHouseServiceProvider,
      Provider<FindHouseView> findHouseViewProvider) {
    // Returns a new factory each time it is called.
    return new FindHousePresenter_Factory(
        findHousePresenterMembersInjector, findHouseServiceProvider, findHouseViewProvider);
  }
}
