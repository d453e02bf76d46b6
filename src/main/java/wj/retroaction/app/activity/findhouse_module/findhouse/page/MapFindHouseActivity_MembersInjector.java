/*
 * A Dagger MembersInjector that fills the nearby-search presenter and user-storage fields of
 * MapFindHouseActivity from two Providers given at construction. injectMembers sets both fields in
 * one call, after rejecting a null target. The static methods set a single field from a Provider
 * passed in, without that null check. The fields must be visible within this package for these
 * assignments to work.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.NearbyFindHousePresenter;

public final class MapFindHouseActivity_MembersInjector implements MembersInjector<MapFindHouseActivity> {
  private final Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public MapFindHouseActivity_MembersInjector(
      Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // Checked only when Java assertions are enabled; without them a null provider is stored and
    // fails at its first get().
    assert nearbyFindHousePresenterProvider != null;
    this.nearbyFindHousePresenterProvider = nearbyFindHousePresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<MapFindHouseActivity> create(
      Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // Same as the constructor; the presenter provider comes first, then the user storage provider.
    return new MapFindHouseActivity_MembersInjector(
        nearbyFindHousePresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(MapFindHouseActivity instance) {
    // Rejects a null target with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values come from get() on each injection, so what the activity receives depends on each
    // provider's scoping.
    instance.nearbyFindHousePresenter = nearbyFindHousePresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectNearbyFindHousePresenter(
      MapFindHouseActivity instance,
      Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider) {
    // Sets only the presenter; a null instance throws NullPointerException on assignment.
    instance.nearbyFindHousePresenter = nearbyFindHousePresenterProvider.get();
  }

  public static void injectMUserStorage(
      MapFindHouseActivity instance, Provider<UserStorage> mUserStorageProvider) {
    // Sets only the user storage field, from the given provider.
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
