/*
 * Fills a MapFindHouseActivity's presenter and user storage from Dagger providers. create builds
 * the injector around the two providers. injectMembers calls get on each provider for every
 * injection and writes the results straight into the activity's package-visible fields; the static
 * inject methods do the same for one field each.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.findhouse_module.presenter.NearbyFindHousePresenter;

public final class MapFindHouseActivity_MembersInjector implements MembersInjector<MapFindHouseActivity> {
    private final Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider;
    private final Provider<UserStorage> mUserStorageProvider;

    public MapFindHouseActivity_MembersInjector(Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider, Provider<UserStorage> mUserStorageProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later, at injection.
        assert nearbyFindHousePresenterProvider != null;
        this.nearbyFindHousePresenterProvider = nearbyFindHousePresenterProvider;
        assert mUserStorageProvider != null;
        this.mUserStorageProvider = mUserStorageProvider;
    }

    public static MembersInjector<MapFindHouseActivity> create(Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider, Provider<UserStorage> mUserStorageProvider) {
        return new MapFindHouseActivity_MembersInjector(nearbyFindHousePresenterProvider, mUserStorageProvider);
    }

    @Override
    public void injectMembers(MapFindHouseActivity instance) {
        // A null activity is rejected up front, unlike in the static inject methods, which
        // dereference the instance directly.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.nearbyFindHousePresenter = nearbyFindHousePresenterProvider.get();
            instance.mUserStorage = mUserStorageProvider.get();
        }
    }

    public static void injectNearbyFindHousePresenter(MapFindHouseActivity instance, Provider<NearbyFindHousePresenter> nearbyFindHousePresenterProvider) {
        instance.nearbyFindHousePresenter = nearbyFindHousePresenterProvider.get();
    }

    public static void injectMUserStorage(MapFindHouseActivity instance, Provider<UserStorage> mUserStorageProvider) {
        instance.mUserStorage = mUserStorageProvider.get();
    }
}
