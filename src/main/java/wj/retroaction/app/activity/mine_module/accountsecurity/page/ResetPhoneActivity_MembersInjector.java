/*
 * Supplies ResetPhoneActivity with its PublicPresenter and ResetPhonePresenter by field injection.
 * injectMembers takes one value from each stored provider and writes it into the activity's
 * package-visible fields, which stay null until this runs. The two static helpers each set a
 * single field from a provider passed in as an argument.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.page;

import com.android.baselibrary.publicrequest.PublicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.accountsecurity.presenter.ResetPhonePresenter;

public final class ResetPhoneActivity_MembersInjector implements MembersInjector<ResetPhoneActivity> {
    private final Provider<PublicPresenter> mPublicPresenterProvider;
    private final Provider<ResetPhonePresenter> mResetPhonePresenterProvider;

    public ResetPhoneActivity_MembersInjector(
            Provider<PublicPresenter> mPublicPresenterProvider,
            Provider<ResetPhonePresenter> mResetPhonePresenterProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider is kept and
        // fails at its first get().
        assert mPublicPresenterProvider != null;
        this.mPublicPresenterProvider = mPublicPresenterProvider;
        assert mResetPhonePresenterProvider != null;
        this.mResetPhonePresenterProvider = mResetPhonePresenterProvider;
    }

    public static MembersInjector<ResetPhoneActivity> create(
            Provider<PublicPresenter> mPublicPresenterProvider,
            Provider<ResetPhonePresenter> mResetPhonePresenterProvider) {
        return new ResetPhoneActivity_MembersInjector(
                mPublicPresenterProvider, mResetPhonePresenterProvider);
    }

    @Override
    public void injectMembers(ResetPhoneActivity instance) {
        // Rejects a null activity before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again, so whether activities share instances depends on the
        // providers, not on this class.
        instance.mPublicPresenter = mPublicPresenterProvider.get();
        instance.mResetPhonePresenter = mResetPhonePresenterProvider.get();
    }

    public static void injectMPublicPresenter(
            ResetPhoneActivity instance, Provider<PublicPresenter> mPublicPresenterProvider) {
        instance.mPublicPresenter = mPublicPresenterProvider.get();
    }

    public static void injectMResetPhonePresenter(
            ResetPhoneActivity instance,
            Provider<ResetPhonePresenter> mResetPhonePresenterProvider) {
        instance.mResetPhonePresenter = mResetPhonePresenterProvider.get();
    }
}
