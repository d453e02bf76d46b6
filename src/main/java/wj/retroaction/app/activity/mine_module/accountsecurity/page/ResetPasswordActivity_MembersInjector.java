/*
 * Supplies ResetPasswordActivity with its presenter and user storage by field injection. The
 * constructor, or create, keeps two providers, and injectMembers takes one value from each and
 * writes it into the activity's package-visible fields. The two static helpers each set a single
 * field from a provider passed in as an argument rather than the stored one.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.accountsecurity.presenter.ResetPasswordPresent;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
    private final Provider<ResetPasswordPresent> mResetPasswordPresentProvider;

    private final Provider<UserStorage> mUserStorageProvider;

    public ResetPasswordActivity_MembersInjector(
            Provider<ResetPasswordPresent> mResetPasswordPresentProvider,
            Provider<UserStorage> mUserStorageProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and fails later at its first get().
        assert mResetPasswordPresentProvider != null;
        this.mResetPasswordPresentProvider = mResetPasswordPresentProvider;
        assert mUserStorageProvider != null;
        this.mUserStorageProvider = mUserStorageProvider;
    }

    public static MembersInjector<ResetPasswordActivity> create(
            Provider<ResetPasswordPresent> mResetPasswordPresentProvider,
            Provider<UserStorage> mUserStorageProvider) {
        return new ResetPasswordActivity_MembersInjector(
                mResetPasswordPresentProvider, mUserStorageProvider);
    }

    @Override
    public void injectMembers(ResetPasswordActivity instance) {
        // A null activity is rejected before any provider is asked, so no value is created for
        // nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mResetPasswordPresent = mResetPasswordPresentProvider.get();
        instance.mUserStorage = mUserStorageProvider.get();
    }

    public static void injectMResetPasswordPresent(
            ResetPasswordActivity instance,
            Provider<ResetPasswordPresent> mResetPasswordPresentProvider) {
        instance.mResetPasswordPresent = mResetPasswordPresentProvider.get();
    }

    public static void injectMUserStorage(
            ResetPasswordActivity instance, Provider<UserStorage> mUserStorageProvider) {
        instance.mUserStorage = mUserStorageProvider.get();
    }
}
