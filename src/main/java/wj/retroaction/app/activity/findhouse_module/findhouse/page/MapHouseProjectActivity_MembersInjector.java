/*
 * Fills two injectable fields of MapHouseProjectActivity, the nearby-search presenter and the user
 * storage, from Dagger providers held since construction. A component obtains the injector through
 * create and then calls injectMembers, which reads each provider once per call. The static inject
 * methods each set one field, for callers that hold a provider themselves.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.NearbyFindHousePresenter;

public final class MapHouseProjectActivity_MembersInjector
    implements MembersInjector<MapHouseProjectActivity> {
  private final Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public MapHouseProjectActivity_MembersInjector(
      Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injection.
    assert nearbyFindHousePresenterProvider != null;
    this.nearbyFindHousePresenterProvider = nearbyFindHousePresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<MapHouseProjectActivity> create(
      Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new MapHouseProjectActivity_MembersInjector(
        nearbyFindHousePresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(MapHouseProjectActivity instance) {
    // A null activity is rejected before any provider is touched, so no get call is made for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.nearbyFindHousePresenter = nearbyFindHousePresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectNearbyFindHousePresenter(
      MapHouseProjectActivity instance,
      Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider) {
    instance.nearbyFindHousePresenter = nearbyFindHousePresenterProvider.get();
  }

  public static void injectMUserStorage(
      MapHouseProjectActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
