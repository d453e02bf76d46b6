/*
 * Builds a BindPhonePresenter for Dagger: get() creates a new instance from the LoginService and
 * IBindPhoneView providers on every call, then runs the members injector on it before returning
 * it.
 */
package com.android.businesslibrary.login.bindphone;

import com.android.businesslibrary.login.net.LoginService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
    private final MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector;

    private final Provider<LoginService> loginServiceProvider;

    private final Provider<IBindPhoneView> mIBindPhoneViewProvider;

    public BindPhonePresenter_Factory(MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector, Provider<LoginService> loginServiceProvider, Provider<IBindPhoneView> mIBindPhoneViewProvider) {

        // These asserts check the three constructor arguments only when Java assertions are
        // enabled.
        assert bindPhonePresenterMembersInjector != null;
        this.bindPhonePresenterMembersInjector = bindPhonePresenterMembersInjector;
        assert loginServiceProvider != null;
        this.loginServiceProvider = loginServiceProvider;
        assert mIBindPhoneViewProvider != null;
        this.mIBindPhoneViewProvider = mIBindPhoneViewProvider;
    }

    @Override
    public BindPhonePresenter get() {
        // The constructor arguments come first and the member injection comes after, so any
        // injected fields are set only once the object exists.
        return MembersInjectors.injectMembers(bindPhonePresenterMembersInjector, new BindPhonePresenter(loginServiceProvider.get(), mIBindPhoneViewProvider.get()));
    }

    public static Factory<BindPhonePresenter> create(MembersInjector<BindPhonePresenter> bindPhonePresenterMembersInjector, Provider<LoginService> loginServiceProvider, Provider<IBindPhoneView> mIBindPhoneViewProvider) {
        return new BindPhonePresenter_Factory(bindPhonePresenterMembersInjector, loginServiceProvider, mIBindPhoneViewProvider);
    }
}
