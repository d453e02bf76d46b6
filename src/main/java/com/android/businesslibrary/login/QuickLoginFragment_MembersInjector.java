/*
 * Dagger members injector for QuickLoginFragment that keeps one provider per injected field.
 * injectMembers asks each provider for an instance and writes it straight into the fragment's
 * package-visible field, LoginPresenter first and then PublicPresenter. The static inject methods
 * set a single field from a provider passed in.
 */
package com.android.businesslibrary.login;

import com.android.baselibrary.publicrequest.PublicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickLoginFragment_MembersInjector implements MembersInjector<QuickLoginFragment> {
    private final Provider<LoginPresenter> mLoginPresenterProvider;
    private final Provider<PublicPresenter> mPublicPresenterProvider;

    public QuickLoginFragment_MembersInjector(Provider<LoginPresenter> mLoginPresenterProvider, Provider<PublicPresenter> mPublicPresenterProvider) {
        // These checks run only when JVM assertions are enabled. Otherwise a null provider shows
        // up later as a NullPointerException inside injectMembers.
        assert mLoginPresenterProvider != null;
        this.mLoginPresenterProvider = mLoginPresenterProvider;
        assert mPublicPresenterProvider != null;
        this.mPublicPresenterProvider = mPublicPresenterProvider;
    }

    public static MembersInjector<QuickLoginFragment> create(Provider<LoginPresenter> mLoginPresenterProvider, Provider<PublicPresenter> mPublicPresenterProvider) {
        return new QuickLoginFragment_MembersInjector(mLoginPresenterProvider, mPublicPresenterProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(QuickLoginFragment quickLoginFragment) {
        // Rejects a null target with a message before any provider is asked for an instance.
        if (quickLoginFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether fragments share an instance depends on
        // how the provider is scoped.
        quickLoginFragment.mLoginPresenter = this.mLoginPresenterProvider.get();
        quickLoginFragment.mPublicPresenter = this.mPublicPresenterProvider.get();
    }

    public static void injectMLoginPresenter(QuickLoginFragment quickLoginFragment, Provider<LoginPresenter> loginPresenterProvider) {
        quickLoginFragment.mLoginPresenter = loginPresenterProvider.get();
    }

    public static void injectMPublicPresenter(QuickLoginFragment quickLoginFragment, Provider<PublicPresenter> publicPresenterProvider) {
        quickLoginFragment.mPublicPresenter = publicPresenterProvider.get();
    }
}
