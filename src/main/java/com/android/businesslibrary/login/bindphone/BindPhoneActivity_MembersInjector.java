/*
 * Fills BindPhoneActivity's three @Inject fields from Dagger Providers: injectMembers sets all
 * three, and each static inject method sets one. Every assignment calls Provider.get, so whether a
 * fresh or shared instance is assigned depends on the provider.
 */
package com.android.businesslibrary.login.bindphone;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.publicrequest.PublicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
    private final Provider<BindPhonePresenter> mBindPhonePresenterProvider;

    private final Provider<PublicPresenter> mPublicPresenterProvider;

    private final Provider<UserStorage> mUserStorageProvider;

    public BindPhoneActivity_MembersInjector(Provider<BindPhonePresenter> mBindPhonePresenterProvider, Provider<PublicPresenter> mPublicPresenterProvider, Provider<UserStorage> mUserStorageProvider) {

        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // fails later, at get().
        assert mBindPhonePresenterProvider != null;
        this.mBindPhonePresenterProvider = mBindPhonePresenterProvider;
        assert mPublicPresenterProvider != null;
        this.mPublicPresenterProvider = mPublicPresenterProvider;
        assert mUserStorageProvider != null;
        this.mUserStorageProvider = mUserStorageProvider;
    }

    public static MembersInjector<BindPhoneActivity> create(Provider<BindPhonePresenter> mBindPhonePresenterProvider, Provider<PublicPresenter> mPublicPresenterProvider, Provider<UserStorage> mUserStorageProvider) {
        return new BindPhoneActivity_MembersInjector(mBindPhonePresenterProvider, mPublicPresenterProvider, mUserStorageProvider);
    }

    @Override
    public void injectMembers(BindPhoneActivity instance) {
        // A null activity fails at once with a clear message instead of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigns in the order presenter, public presenter, storage; a provider that throws leaves
        // the later fields unset.
        instance.mBindPhonePresenter = this.mBindPhonePresenterProvider.get();
        instance.mPublicPresenter = this.mPublicPresenterProvider.get();
        instance.mUserStorage = this.mUserStorageProvider.get();
    }

    public static void injectMBindPhonePresenter(BindPhoneActivity instance, Provider<BindPhonePresenter> mBindPhonePresenterProvider) {
        instance.mBindPhonePresenter = mBindPhonePresenterProvider.get();
    }

    public static void injectMPublicPresenter(BindPhoneActivity instance, Provider<PublicPresenter> mPublicPresenterProvider) {
        instance.mPublicPresenter = mPublicPresenterProvider.get();
    }

    public static void injectMUserStorage(BindPhoneActivity instance, Provider<UserStorage> mUserStorageProvider) {
        instance.mUserStorage = mUserStorageProvider.get();
    }
}
