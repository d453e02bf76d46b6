/*
 * Builds clean-query presenters on demand. It holds one members injector and providers for the
 * query view, the clean service and the user storage. Each get() call pulls fresh values from
 * those providers, passes them to the presenter constructor, and runs member injection on the new
 * object. create wraps the constructor.
 */
package wj.retroaction.app.activity.service_module.clean.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.clean.retrofit.CleanService;
import wj.retroaction.app.activity.service_module.clean.view.ICleanQueryView;

@SuppressWarnings("unchecked")
public final class CleanQueryPresenter_Factory implements Factory<CleanQueryPresenter> {
    /**
     * Runs on each presenter after it is constructed, so any injected fields it declares are set
     * only after the constructor body.
     */
    private final MembersInjector<CleanQueryPresenter> cleanQueryPresenterMembersInjector;
    private final Provider<ICleanQueryView> cleanQueryViewProvider;
    private final Provider<CleanService> cleanServiceProvider;
    private final Provider<UserStorage> userStorageProvider;

    public CleanQueryPresenter_Factory(MembersInjector<CleanQueryPresenter> cleanQueryPresenterMembersInjector, Provider<ICleanQueryView> cleanQueryViewProvider, Provider<CleanService> cleanServiceProvider, Provider<UserStorage> userStorageProvider) {
        // Enforced only when Java assertions are enabled. Otherwise a null argument is kept and
        // fails at the first get().
        assert cleanQueryPresenterMembersInjector != null;
        this.cleanQueryPresenterMembersInjector = cleanQueryPresenterMembersInjector;
        assert cleanQueryViewProvider != null;
        this.cleanQueryViewProvider = cleanQueryViewProvider;
        assert cleanServiceProvider != null;
        this.cleanServiceProvider = cleanServiceProvider;
        assert userStorageProvider != null;
        this.userStorageProvider = userStorageProvider;
    }

    @Override
    public CleanQueryPresenter get() {
        // A new presenter is built on every call. Its constructor arguments come from the
        // providers in view, service, user storage order.
        return MembersInjectors.injectMembers(cleanQueryPresenterMembersInjector, new CleanQueryPresenter(cleanQueryViewProvider.get(), cleanServiceProvider.get(), userStorageProvider.get()));
    }

    public static Factory<CleanQueryPresenter> create(MembersInjector<CleanQueryPresenter> cleanQueryPresenterMembersInjector, Provider<ICleanQueryView> cleanQueryViewProvider, Provider<CleanService> cleanServiceProvider, Provider<UserStorage> userStorageProvider) {
        return new CleanQueryPresenter_Factory(cleanQueryPresenterMembersInjector, cleanQueryViewProvider, cleanServiceProvider, userStorageProvider);
    }
}
