/*
 * Dagger factory for NearbyFindHousePresenter. get() builds a new presenter from the view provider
 * and then runs the members injector on it before returning it. The static create() wires in both
 * dependencies, and the constructor's asserts reject null arguments only when assertions are
 * enabled.
 */
package wj.retroaction.activity.app.findhouse_module.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.findhouse_module.view.NearbyFindHouseView;

public final class NearbyFindHousePresenter_Factory implements Factory<NearbyFindHousePresenter> {
  private final MembersInjector<NearbyFindHousePresenter> nearbyFindHousePresenterMembersInjector;

  private final Provider<NearbyFindHouseView> nearbyFindHouseViewProvider;

  public NearbyFindHousePresenter_Factory(
      MembersInjector<NearbyFindHousePresenter> nearbyFindHousePresenterMembersInjector,
      Provider<NearbyFindHouseView> nearbyFindHouseViewProvider) {
    assert nearbyFindHousePresenterMembersInjector != null;
    this.nearbyFindHousePresenterMembersInjector = nearbyFindHousePresenterMembersInjector;
    assert nearbyFindHouseViewProvider != null;
    this.nearbyFindHouseViewProvider = nearbyFindHouseViewProvider;
  }

  @Override
  public NearbyFindHousePresenter get() {
    // Each call to get() builds a separate presenter and asks the provider for the view again.
    return MembersInjectors.injectMembers(
        nearbyFindHousePresenterMembersInjector,
        new NearbyFindHousePresenter(nearbyFindHouseViewProvider.get()));
  }

  public static Factory<NearbyFindHousePresenter> create(
      MembersInjector<NearbyFindHousePresenter> nearbyFindHousePresenterMembersInjector,
      Provider<NearbyFindHouseView> nearbyFindHouseViewProvider) {
    return new NearbyFindHousePresenter_Factory(
        nearbyFindHousePresenterMembersInjector, nearbyFindHouseViewProvider);
  }
}
