/*
 * Fills the @Inject unlockPresenter field of a ResetLockPasswrodActivity from a Dagger provider.
 * injectMembers is the checked path used through the MembersInjector interface, and
 * injectUnlockPresenter is a static variant that takes the provider per call.
 */
package wj.retroaction.activity.app.service_module.unlock.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.unlock.UnlockPresenter;

public final class ResetLockPasswrodActivity_MembersInjector implements MembersInjector<ResetLockPasswrodActivity> {
    private final Provider<UnlockPresenter> unlockPresenterProvider;

    public ResetLockPasswrodActivity_MembersInjector(Provider<UnlockPresenter> unlockPresenterProvider) {
        assert unlockPresenterProvider != null;
        this.unlockPresenterProvider = unlockPresenterProvider;
    }

    @Override
    public void injectMembers(ResetLockPasswrodActivity instance) {
        // Fails immediately with a clear message instead of a bare NullPointerException on the
        // assignment below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so injecting twice may install a different presenter
        // instance.
        instance.unlockPresenter = this.unlockPresenterProvider.get();
    }

    public static MembersInjector<ResetLockPasswrodActivity> create(Provider<UnlockPresenter> unlockPresenterProvider) {
        return new ResetLockPasswrodActivity_MembersInjector(unlockPresenterProvider);
    }

    /**
     * Unlike injectMembers, this helper has no explicit null check on instance.
     */
    public static void injectUnlockPresenter(ResetLockPasswrodActivity instance, Provider<UnlockPresenter> unlockPresenterProvider) {
        instance.unlockPresenter = unlockPresenterProvider.get();
    }
}
