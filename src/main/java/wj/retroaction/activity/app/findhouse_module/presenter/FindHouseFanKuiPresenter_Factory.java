/*
 * Dagger factory for FindHouseFanKuiPresenter. It holds a members injector plus providers for the
 * view and the service. Each get() builds a new presenter from one value of each provider and runs
 * it through the members injector. create() wraps the constructor.
 */
package wj.retroaction.activity.app.findhouse_module.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.findhouse_module.retrofit.FindHouseService;
import wj.retroaction.activity.app.findhouse_module.view.IFindHouseFanKuiView;

public final class FindHouseFanKuiPresenter_Factory
    implements Factory<FindHouseFanKuiPresenter> {
  private final MembersInjector<FindHouseFanKuiPresenter>
      findHouseFanKuiPresenterMembersInjector;

  private final Provider<FindHouseService> findHouseServiceProvider;

  private final Provider<IFindHouseFanKuiView> iFindHouseFanKuiViewProvider;

  /**
   * Constructor parameters are ordered injector, view, service, even though the service field is
   * declared first. Callers of this constructor and of create() must use that order.
   */
  public FindHouseFanKuiPresenter_Factory(
      MembersInjector<FindHouseFanKuiPresenter> findHouseFanKuiPresenterMembersInjector,
      Provider<IFindHouseFanKuiView> iFindHouseFanKuiViewProvider,
      Provider<FindHouseService> findHouseServiceProvider) {
    // The asserts check arguments only when assertions are enabled at runtime.
    assert findHouseFanKuiPresenterMembersInjector != null;
    this.findHouseFanKuiPresenterMembersInjector = findHouseFanKuiPresenterMembersInjector;
    assert iFindHouseFanKuiViewProvider != null;
    this.iFindHouseFanKuiViewProvider = iFindHouseFanKuiViewProvider;
    assert findHouseServiceProvider != null;
    this.findHouseServiceProvider = findHouseServiceProvider;
  }

  @Override
  public FindHouseFanKuiPresenter get() {
    // The view comes first and the service second, matching the presenter constructor's parameter
    // order.
    return MembersInjectors.injectMembers(
        findHouseFanKuiPresenterMembersInjector,
        new FindHouseFanKuiPresenter(
            iFindHouseFanKuiViewProvider.get(), findHouseServiceProvider.get()));
  }

  /**
   * Static entry point with the same parameter order as the constructor.
   */
  public static Factory<FindHouseFanKuiPresenter> create(
      MembersInjector<FindHouseFanKuiPresenter> findHouseFanKuiPresenterMembersInjector,
      Provider<IFindHouseFanKuiView> iFindHouseFanKuiViewProvider,
      Provider<FindHouseService> findHouseServiceProvider) {
    return new FindHouseFanKuiPresenter_Factory(
        findHouseFanKuiPresenterMembersInjector,
        iFindHouseFanKuiViewProvider,
        findHouseServiceProvider);
  }
}
