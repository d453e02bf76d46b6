/*
 * Dagger member injector that assigns the two @Inject fields of AccountSecurityActivity from their
 * providers. create builds an injector from both providers, and injectMembers fills mUserStorage
 * and then accountSecurityPresenter on a given activity. The static inject methods each set a
 * single field.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.accountsecurity.presenter.AccountSecurityPresenter;

public final class AccountSecurityActivity_MembersInjector implements MembersInjector<AccountSecurityActivity> {
    private final Provider<UserStorage> mUserStorageProvider;
    private final Provider<AccountSecurityPresenter> accountSecurityPresenterProvider;

    public AccountSecurityActivity_MembersInjector(Provider<UserStorage> mUserStorageProvider, Provider<AccountSecurityPresenter> accountSecurityPresenterProvider) {
        // These asserts only fire when Java assertions are enabled; otherwise a null provider is
        // stored and fails at its first get call.
        assert mUserStorageProvider != null;
        this.mUserStorageProvider = mUserStorageProvider;
        assert accountSecurityPresenterProvider != null;
        this.accountSecurityPresenterProvider = accountSecurityPresenterProvider;
    }

    public static MembersInjector<AccountSecurityActivity> create(Provider<UserStorage> mUserStorageProvider, Provider<AccountSecurityPresenter> accountSecurityPresenterProvider) {
        return new AccountSecurityActivity_MembersInjector(mUserStorageProvider, accountSecurityPresenterProvider);
    }

    @Override
    public void injectMembers(AccountSecurityActivity instance) {
        // A null activity is rejected with a NullPointerException instead of being partly
        // injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mUserStorage = mUserStorageProvider.get();
            instance.accountSecurityPresenter = accountSecurityPresenterProvider.get();
        }
    }

    /**
     * Unlike injectMembers, these per-field helpers do not check instance for null.
     */
    public static void injectMUserStorage(AccountSecurityActivity instance, Provider<UserStorage> mUserStorageProvider) {
        instance.mUserStorage = mUserStorageProvider.get();
    }

    public static void injectAccountSecurityPresenter(AccountSecurityActivity instance, Provider<AccountSecurityPresenter> accountSecurityPresenterProvider) {
        instance.accountSecurityPresenter = accountSecurityPresenterProvider.get();
    }
}
