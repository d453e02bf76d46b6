/*
 * Fills a HomeFragment_3_2's presenter and user-storage fields from two Dagger providers, either
 * both together through injectMembers or one at a time through the static inject methods. The
 * instance methods use the providers given at construction, and every injection calls get() anew.
 */
package wj.retroaction.app.activity.main_module.fragment;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.main_module.presenter.home.HomePresenter;

public final class HomeFragment_3_2_MembersInjector implements MembersInjector<HomeFragment_3_2> {
    private final Provider<HomePresenter> mHomePresenterProvider;
    private final Provider<UserStorage> mUserStorageProvider;

    public HomeFragment_3_2_MembersInjector(Provider<HomePresenter> mHomePresenterProvider, Provider<UserStorage> mUserStorageProvider) {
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
        // A null target fails at once with a NullPointerException, before either provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mHomePresenter = this.mHomePresenterProvider.get();
            instance.mUserStorage = this.mUserStorageProvider.get();
        }
    }

    /**
     * Unlike injectMembers, the static injectors take the provider per call, set only one field
     * and do no null check on the instance.
     */
    public static void injectMHomePresenter(HomeFragment_3_2 instance, Provider<HomePresenter> mHomePresenterProvider) {
        instance.mHomePresenter = mHomePresenterProvider.get();
    }

    public static void injectMUserStorage(HomeFragment_3_2 instance, Provider<UserStorage> mUserStorageProvider) {
        instance.mUserStorage = mUserStorageProvider.get();
    }
}
