/*
 * Builds presenters for the clean-query fragment. The constructor stores a members injector and
 * providers for the fragment view, the clean service and the user storage. get() draws one
 * instance from each provider, constructs the presenter with them in that order, and returns it
 * after the members injector has run. create is a static wrapper around the constructor with the
 * same arguments.
 */
package wj.retroaction.app.activity.service_module.clean.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.clean.retrofit.CleanService;
import wj.retroaction.app.activity.service_module.clean.view.ICleanQueryFragmentView;

@SuppressWarnings("unchecked")
public final class CleanQueryFragmentPresenter_Factory implements Factory<CleanQueryFragmentPresenter> {
    /**
     * Applied to each new presenter after its constructor, to fill in any injected fields or
     * methods it declares.
     */
    private final MembersInjector<CleanQueryFragmentPresenter> cleanQueryFragmentPresenterMembersInjector;
    private final Provider<ICleanQueryFragmentView> cleanQueryFragmentViewProvider;
    private final Provider<CleanService> cleanServiceProvider;
    private final Provider<UserStorage> userStorageProvider;

    public CleanQueryFragmentPresenter_Factory(MembersInjector<CleanQueryFragmentPresenter> cleanQueryFragmentPresenterMembersInjector, Provider<ICleanQueryFragmentView> cleanQueryFragmentViewProvider, Provider<CleanService> cleanServiceProvider, Provider<UserStorage> userStorageProvider) {
        // The asserts act only with Java assertions enabled. Without them, a null provider is kept
        // and causes a NullPointerException at the first get().
        assert cleanQueryFragmentPresenterMembersInjector != null;
        this.cleanQueryFragmentPresenterMembersInjector = cleanQueryFragmentPresenterMembersInjector;
        assert cleanQueryFragmentViewProvider != null;
        this.cleanQueryFragmentViewProvider = cleanQueryFragmentViewProvider;
        assert cleanServiceProvider != null;
        this.cleanServiceProvider = cleanServiceProvider;
        assert userStorageProvider != null;
        this.userStorageProvider = userStorageProvider;
    }

    @Override
    public CleanQueryFragmentPresenter get() {
        // Each call asks the providers again and constructs a new presenter, so whether instances
        // are shared depends entirely on the providers passed in.
        return MembersInjectors.injectMembers(cleanQueryFragmentPresenterMembersInjector, new CleanQueryFragmentPresenter(cleanQueryFragmentViewProvider.get(), cleanServiceProvider.get(), userStorageProvider.get()));
    }

    public static Factory<CleanQueryFragmentPresenter> create(MembersInjector<CleanQueryFragmentPresenter> cleanQueryFragmentPresenterMembersInjector, Provider<ICleanQueryFragmentView> cleanQueryFragmentViewProvider, Provider<CleanService> cleanServiceProvider, Provider<UserStorage> userStorageProvider) {
        // Gives the same result as calling the constructor directly, returned as the Factory
        // interface type.
        return new CleanQueryFragmentPresenter_Factory(cleanQueryFragmentPresenterMembersInjector, cleanQueryFragmentViewProvider, cleanServiceProvider, userStorageProvider);
    }
}
