/*
 * Builds UnlockPresenter instances for Dagger. Each get() constructs a presenter from the current
 * UnlockService and UnlockView providers, then passes it through the members injector so its
 * @Inject fields are filled too. The three collaborators are fixed at construction and shared by
 * every later get() call.
 */
package wj.retroaction.activity.app.service_module.unlock;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.unlock.retrofit.UnlockService;

public final class UnlockPresenter_Factory implements Factory<UnlockPresenter> {
    private final MembersInjector<UnlockPresenter> unlockPresenterMembersInjector;
    private final Provider<UnlockService> unlockServiceProvider;
    private final Provider<UnlockView> unlockViewProvider;

    public UnlockPresenter_Factory(MembersInjector<UnlockPresenter> unlockPresenterMembersInjector, Provider<UnlockService> unlockServiceProvider, Provider<UnlockView> unlockViewProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
        // stored silently and fails later in get().
        assert unlockPresenterMembersInjector != null;
        this.unlockPresenterMembersInjector = unlockPresenterMembersInjector;
        assert unlockServiceProvider != null;
        this.unlockServiceProvider = unlockServiceProvider;
        assert unlockViewProvider != null;
        this.unlockViewProvider = unlockViewProvider;
    }

    @Override
    public UnlockPresenter get() {
        // Order matters: the presenter is built with both provider values first, then members
        // injection runs on the new object. Every call builds a new presenter, because this class
        // keeps no cache.
        return MembersInjectors.injectMembers(this.unlockPresenterMembersInjector, new UnlockPresenter(this.unlockServiceProvider.get(), this.unlockViewProvider.get()));
    }

    /**
     * Static entry point for wiring code; it is the same as calling the constructor directly.
     */
    public static Factory<UnlockPresenter> create(MembersInjector<UnlockPresenter> unlockPresenterMembersInjector, Provider<UnlockService> unlockServiceProvider, Provider<UnlockView> unlockViewProvider) {
        return new UnlockPresenter_Factory(unlockPresenterMembersInjector, unlockServiceProvider, unlockViewProvider);
    }
}
