/*
 * Fills DiscovererFragment's package-private presenter and userStorage fields from Dagger
 * providers, which is how the component's inject call wires up the fragment. injectMembers sets
 * both fields, while the static helpers each set one. Every call asks its Provider again.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDu;

public final class DiscovererFragment_MembersInjector implements MembersInjector<DiscovererFragment> {
    private final Provider<Presenter_YueDu> presenterProvider;

    private final Provider<UserStorage> userStorageProvider;

    public DiscovererFragment_MembersInjector(
        Provider<Presenter_YueDu> presenterProvider,
        Provider<UserStorage> userStorageProvider) {
        // Asserts run only when the JVM enables assertions; otherwise a null provider surfaces
        // later as a NullPointerException inside injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert userStorageProvider != null;
        this.userStorageProvider = userStorageProvider;
    }

    public static MembersInjector<DiscovererFragment> create(
        Provider<Presenter_YueDu> presenterProvider,
        Provider<UserStorage> userStorageProvider) {
        return new DiscovererFragment_MembersInjector(
            presenterProvider, userStorageProvider);
    }

    @Override
    public void injectMembers(DiscovererFragment instance) {
        // Fails fast, with an explicit message, when the fragment is null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.userStorage = userStorageProvider.get();
    }

    /**
     * Lets a caller inject one field without building the whole injector.
     */
    public static void injectPresenter(
        DiscovererFragment instance, Provider<Presenter_YueDu> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectUserStorage(
        DiscovererFragment instance, Provider<UserStorage> userStorageProvider) {
        instance.userStorage = userStorageProvider.get();
    }
}
