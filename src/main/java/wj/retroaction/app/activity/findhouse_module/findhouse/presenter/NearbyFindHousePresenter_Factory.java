/*
 * Produces NearbyFindHousePresenter objects on demand. get() takes a NearbyFindHouseView and a
 * UserStorage from its providers, builds the presenter with them, and runs the members injector on
 * it before handing it back. No instance is cached, so each get() yields a new presenter with
 * whatever view and storage the providers return at that moment.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.view.NearbyFindHouseView;

public final class NearbyFindHousePresenter_Factory implements Factory<NearbyFindHousePresenter> {
  private final MembersInjector<NearbyFindHousePresenter> nearbyFindHousePresenterMembersInjector;
  private final Provider<NearbyFindHouseView> nearbyFindHouseViewProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public NearbyFindHousePresenter_Factory(
      MembersInjector<NearbyFindHousePresenter> nearbyFindHousePresenterMembersInjector,
      Provider<NearbyFindHouseView> nearbyFindHouseViewProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // The null checks fire only with assertions enabled; otherwise the constructor and create
    // accept nulls as given.
    assert nearbyFindHousePresenterMembersInjector != null;
    this.nearbyFindHousePresenterMembersInjector = nearbyFindHousePresenterMembersInjector;
    assert nearbyFindHouseViewProvider != null;
    this.nearbyFindHouseViewProvider = nearbyFindHouseViewProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public NearbyFindHousePresenter get() {
    // The view is fetched before the storage, matching the order of the presenter constructor's
    // parameters.
    return MembersInjectors.injectMembers(
        nearbyFindHousePresenterMembersInjector,
        new NearbyFindHousePresenter(nearbyFindHouseViewProvider.get(), mUserStorageProvider.get()));
  }

  public static Factory<NearbyFindHousePresenter> create(
      MembersInjector<NearbyFindHousePresenter> nearbyFindHousePresenterMembersInjector,
      Provider<NearbyFindHouseView> nearbyFindHouseViewProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new NearbyFindHousePresenter_Factory(
        nearbyFindHousePresenterMembersInjector, nearbyFindHouseViewProvider, mUserStorageProvider);
  }
}
