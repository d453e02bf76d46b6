/*
 * Builds UserInfoPresenter objects for Dagger: get() takes a UserInfoService, a UserInfoView and a
 * UserStorage from their providers, calls the injecting constructor, then passes the new object
 * through the members injector. Each get() call makes a new presenter, so any sharing depends on
 * the providers.
 */
package wj.retroaction.app.activity.mine_module.userinfo.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.userinfo.retrofit.UserInfoService;
import wj.retroaction.app.activity.mine_module.userinfo.view.UserInfoView;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
    /**
     * Run on each presenter right after construction.
     */
    private final MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;
    private final Provider<UserInfoService> mineServiceProvider;
    private final Provider<UserInfoView> mineViewProvider;
    private final Provider<UserStorage> userStorageProvider;

    public UserInfoPresenter_Factory(MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector, Provider<UserInfoService> mineServiceProvider, Provider<UserInfoView> mineViewProvider, Provider<UserStorage> userStorageProvider) {
        // The asserts reject null arguments only when the JVM runs with assertions enabled;
        // otherwise a null is stored and fails later, when get() uses it.
        assert userInfoPresenterMembersInjector != null;
        this.userInfoPresenterMembersInjector = userInfoPresenterMembersInjector;
        assert mineServiceProvider != null;
        this.mineServiceProvider = mineServiceProvider;
        assert mineViewProvider != null;
        this.mineViewProvider = mineViewProvider;
        assert userStorageProvider != null;
        this.userStorageProvider = userStorageProvider;
    }

    @Override
    public UserInfoPresenter get() {
        return MembersInjectors.injectMembers(userInfoPresenterMembersInjector, new UserInfoPresenter(mineServiceProvider.get(), mineViewProvider.get(), userStorageProvider.get()));
    }

    /**
     * Static entry point that wraps the constructor with the same four arguments.
     */
    public static Factory<UserInfoPresenter> create(MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector, Provider<UserInfoService> mineServiceProvider, Provider<UserInfoView> mineViewProvider, Provider<UserStorage> userStorageProvider) {
        return new UserInfoPresenter_Factory(userInfoPresenterMembersInjector, mineServiceProvider, mineViewProvider, userStorageProvider);
    }
}
