/*
 * Factory that builds HomePresenter instances on demand. It holds a members injector and providers
 * for the view, the service and user storage. Each get() asks all three providers for current
 * values and constructs a new HomePresenter with them. It then runs the members injector on that
 * presenter before returning it. The static create method is the usual way to obtain one.
 */
package wj.retroaction.app.activity.main_module.presenter.home;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.main_module.retrofit.home.HomeService;
import wj.retroaction.app.activity.main_module.view.HomeViewNew;

/**
 * 首页
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {

    private final MembersInjector<HomePresenter> homePresenterMembersInjector;
    private final Provider<HomeViewNew> HomeViewProvider;
    private final Provider<HomeService> HomeServiceProvider;
    private final Provider<UserStorage> UserStorageProvider;

    public HomePresenter_Factory(
            MembersInjector<HomePresenter> homePresenterMembersInjector,
            Provider<HomeViewNew> HomeViewProvider,
            Provider<HomeService> HomeServiceProvider,
            Provider<UserStorage> UserStorageProvider) {
        // These asserts run only when Java assertions are enabled; without them, null arguments
        // are stored unchecked.
        assert homePresenterMembersInjector != null;
        this.homePresenterMembersInjector = homePresenterMembersInjector;
        assert HomeViewProvider != null;
        this.HomeViewProvider = HomeViewProvider;
        assert HomeServiceProvider != null;
        this.HomeServiceProvider = HomeServiceProvider;
        assert UserStorageProvider != null;
        this.UserStorageProvider = UserStorageProvider;
    }

    @Override
    public HomePresenter get() {
        // A new presenter is created on every call. Constructor arguments are resolved first, then
        // field or method injection runs on the finished object, and the injected instance is
        // returned.
        return MembersInjectors.injectMembers(
                homePresenterMembersInjector,
                new HomePresenter(
                        HomeViewProvider.get(),
                        HomeServiceProvider.get(),
                        UserStorageProvider.get()));
    }

    /**
     * Static shortcut to the constructor, returned as the Factory interface.
     */
    public static Factory<HomePresenter> create(
            MembersInjector<HomePresenter> homePresenterMembersInjector,
            Provider<HomeViewNew> HomeViewProvider,
            Provider<HomeService> HomeServiceProvider,
            Provider<UserStorage> UserStorageProvider) {
        return new HomePresenter_Factory(
                homePresenterMembersInjector,
                HomeViewProvider,
                HomeServiceProvider,
                UserStorageProvider);
    }
}
