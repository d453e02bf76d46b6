/*
 * Fills the mHomePresenter and mUserStorage fields of a HomeFragment_3_2 from two Providers. The
 * Providers are fixed at construction. injectMembers sets both fields in that order and asks each
 * Provider for a value on every call. The two static inject methods each set a single field from a
 * Provider passed in. Unlike injectMembers, they do not reject a null instance up front, so a null
 * instance fails on the field write instead.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.mainmodule.presenter.home.HomePresenter;

public final class HomeFragment_3_2_MembersInjector implements MembersInjector<HomeFragment_3_2> {
    private final Provider<HomePresenter> mHomePresenterProvider;
    private final Provider<UserStorage> mUserStorageProvider;

    public HomeFragment_3_2_MembersInjector(Provider<HomePresenter> mHomePresenterProvider, Provider<UserStorage> mUserStorageProvider) {
        // These asserts only run when Java assertions are enabled; otherwise a null Provider is
        // stored and fails later, at the first get().
        assert mHomePresenterProvider != null;
        this.mHomePresenterProvider = mHomePresenterProvider;
        assert mUserStorageProvider != null;
        this.mUserStorageProvider = mUserStorageProvider;
    }

    public static MembersInjector<HomeFragment_3_2> create(Provider<HomePresenter> mHomePresenterProvider, Provider<UserStorage> mUserStorageProvider) {
        return new HomeFragment_3_2_MembersInjector(mHomePresenterProvider, mUserStorageProvider);
    }

    @Override
    public void injectMembers(HomeFragment_3_2 instance) {
        // A null target fails at once with NullPointerException, before either Provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mHomePresenter = mHomePresenterProvider.get();
            instance.mUserStorage = mUserStorageProvider.get();
        }
    }

    public static void injectMHomePresenter(HomeFragment_3_2 instance, Provider<HomePresenter> mHomePresenterProvider) {
        instance.mHomePresenter = mHomePresenterProvider.get();
    }

    public static void injectMUserStorage(HomeFragment_3_2 instance, Provider<UserStorage> mUserStorageProvider) {
        instance.mUserStorage = mUserStorageProvider.get();
    }
}
