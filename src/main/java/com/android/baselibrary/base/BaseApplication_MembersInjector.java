/*
 * Dagger members injector that fills BaseApplication.mUserStorage from a provider, either per
 * instance through injectMembers or through the static helper.
 */
package com.android.baselibrary.base;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
    private final Provider<UserStorage> mUserStorageProvider;

    public BaseApplication_MembersInjector(Provider<UserStorage> mUserStorageProvider) {
        // The assert runs only when assertions are enabled, so otherwise a null provider passes
        // here.
        assert mUserStorageProvider != null;
        this.mUserStorageProvider = mUserStorageProvider;
    }

    public static MembersInjector<BaseApplication> create(Provider<UserStorage> mUserStorageProvider) {
        return new BaseApplication_MembersInjector(mUserStorageProvider);
    }

    @Override
    public void injectMembers(BaseApplication instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection calls get again; whether that returns a shared object depends on the
            // provider's scope.
            instance.mUserStorage = this.mUserStorageProvider.get();
        }
    }

    public static void injectMUserStorage(BaseApplication instance, Provider<UserStorage> mUserStorageProvider) {
        instance.mUserStorage = mUserStorageProvider.get();
    }
}
