/*
 * Builds a FindHousePresenter on each get() call by taking a FindHouseService and a FindHouseView
 * from the held providers and passing them to the presenter's constructor. It then runs the
 * members injector on the new object before returning it. Nothing is cached, so every call yields
 * a fresh presenter. The static create method only wraps the constructor.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.FindHouseView;

public final class FindHousePresenter_Factory implements Factory<FindHousePresenter> {
  private final MembersInjector<FindHousePresenter> findHousePresenterMembersInjector;
  private final Provider<FindHouseService> findHouseServiceProvider;
  private final Provider<FindHouseView> findHouseViewProvider;

  public FindHousePresenter_Factory(
      MembersInjector<FindHousePresenter> findHousePresenterMembersInjector,
      Provider<FindHouseService> findHouseServiceProvider,
      Provider<FindHouseView> findHouseViewProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as given.
    assert findHousePresenterMembersInjector != null;
    this.findHousePresenterMembersInjector = findHousePresenterMembersInjector;
    assert findHouseServiceProvider != null;
    this.findHouseServiceProvider = findHouseServiceProvider;
    assert findHouseViewProvider != null;
    this.findHouseViewProvider = findHouseViewProvider;
  }

  @Override
  public FindHousePresenter get() {
    // The constructor arguments are resolved first, service before view, and member injection is
    // applied to the finished instance, which is returned as is.
    return MembersInjectors.injectMembers(
        findHousePresenterMembersInjector,
        new FindHousePresenter(findHouseServiceProvider.get(), findHouseViewProvider.get()));
  }

  public static Factory<FindHousePresenter> create(
      MembersInjector<FindHousePresenter> findHousePresenterMembersInjector,
      Provider<FindHouseService> findHouseServiceProvider,
      Provider<FindHouseView> findHouseViewProvider) {
    return new FindHousePresenter_Factory(
        findHousePresenterMembersInjector, findHouseServiceProvider, findHouseViewProvider);
  }
}
