/*
 * Builds presenters for the clean-progress screen on demand. The constructor keeps one members
 * injector and three providers. Each get() call takes a view, a service and a user storage from
 * those providers, passes them to the presenter constructor, and then runs the members injector on
 * the new object. The static create method wraps the same four collaborators.
 */
package wj.retroaction.app.activity.service_module.clean.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.clean.retrofit.CleanService;
import wj.retroaction.app.activity.service_module.clean.view.ICleanProgressView;

@SuppressWarnings("unchecked")
public final class CleanProgressPresenter_Factory implements Factory<CleanProgressPresenter> {
    /**
     * Runs after the constructor, so any injected fields or methods of the presenter are filled in
     * only once construction is done.
     */
    private final MembersInjector<CleanProgressPresenter> cleanProgressPresenterMembersInjector;
    private final Provider<ICleanProgressView> cleanProgressViewProvider;
    private final Provider<CleanService> cleanServiceProvider;
    private final Provider<UserStorage> userStorageProvider;

    public CleanProgressPresenter_Factory(MembersInjector<CleanProgressPresenter> cleanProgressPresenterMembersInjector, Provider<ICleanProgressView> cleanProgressViewProvider, Provider<CleanService> cleanServiceProvider, Provider<UserStorage> userStorageProvider) {
        // These assert checks run only when Java assertions are enabled. Otherwise a null argument
        // is stored as is and fails later, when get() calls it.
        assert cleanProgressPresenterMembersInjector != null;
        this.cleanProgressPresenterMembersInjector = cleanProgressPresenterMembersInjector;
        assert cleanProgressViewProvider != null;
        this.cleanProgressViewProvider = cleanProgressViewProvider;
        assert cleanServiceProvider != null;
        this.cleanServiceProvider = cleanServiceProvider;
        assert userStorageProvider != null;
        this.userStorageProvider = userStorageProvider;
    }

    @Override
    public CleanProgressPresenter get() {
        // Nothing is cached here: every call asks each provider again, in the order view, service,
        // user storage, and builds a fresh presenter before member injection.
        return MembersInjectors.injectMembers(cleanProgressPresenterMembersInjector, new CleanProgressPresenter(cleanProgressViewProvider.get(), cleanServiceProvider.get(), userStorageProvider.get()));
    }

    public static Factory<CleanProgressPresenter> create(MembersInjector<CleanProgressPresenter> cleanProgressPresenterMembersInjector, Provider<ICleanProgressView> cleanProgressViewProvider, Provider<CleanService> cleanServiceProvider, Provider<UserStorage> userStorageProvider) {
        return new CleanProgressPresenter_Factory(cleanProgressPresenterMembersInjector, cleanProgressViewProvider, cleanServiceProvider, userStorageProvider);
    }
}
