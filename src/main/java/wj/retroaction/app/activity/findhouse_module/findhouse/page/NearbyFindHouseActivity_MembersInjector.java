/*
 * Supplies a NearbyFindHouseActivity with its presenter. The injector keeps a Provider, and each
 * injection writes a value from it into the activity's nearbyFindHousePresenter field, which the
 * activity's zoom listener uses to request circle and area data.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.NearbyFindHousePresenter;

public final class NearbyFindHouseActivity_MembersInjector implements MembersInjector<NearbyFindHouseActivity> {
  private final Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider;

  public NearbyFindHouseActivity_MembersInjector(
      Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider) {
    // The assert only runs when the JVM has assertions enabled, so without them a null provider is
    // stored and only fails at get().
    assert nearbyFindHousePresenterProvider != null;
    this.nearbyFindHousePresenterProvider = nearbyFindHousePresenterProvider;
  }

  public static MembersInjector<NearbyFindHouseActivity> create(
      Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider) {
    return new NearbyFindHouseActivity_MembersInjector(nearbyFindHousePresenterProvider);
  }

  @Override
  public void injectMembers(NearbyFindHouseActivity instance) {
    // A null activity is rejected up front with a message that names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.nearbyFindHousePresenter = nearbyFindHousePresenterProvider.get();
  }

  /**
   * Does the same field write as injectMembers, but with a caller-supplied provider and no null
   * check on the activity.
   */
  public static void injectNearbyFindHousePresenter(
      NearbyFindHouseActivity instance,
      Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider) {
    instance.nearbyFindHousePresenter = nearbyFindHousePresenterProvider.get();
  }
}
