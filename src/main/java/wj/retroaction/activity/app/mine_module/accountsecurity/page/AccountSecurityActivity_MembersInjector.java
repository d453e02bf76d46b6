/*
 * Fills the two @Inject fields of AccountSecurityActivity from the providers given at
 * construction. injectMembers sets both, mUserStorage first, and the two static methods each set
 * one field from a given provider. Every assignment calls Provider.get(), so whether the activity
 * gets a shared or a fresh object depends on how the provider is bound.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.accountsecurity.presenter.AccountSecurityPresenter;

public final class AccountSecurityActivity_MembersInjector implements MembersInjector<AccountSecurityActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<AccountSecurityPresenter> accountSecurityPresenterProvider;

  public AccountSecurityActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<AccountSecurityPresenter> accountSecurityPresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert accountSecurityPresenterProvider != null;
    this.accountSecurityPresenterProvider = accountSecurityPresenterProvider;
  }

  public static MembersInjector<AccountSecurityActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<AccountSecurityPresenter> accountSecurityPresenterProvider) {
    return new AccountSecurityActivity_MembersInjector(
        mUserStorageProvider, accountSecurityPresenterProvider);
  }

  @Override
  public void injectMembers(AccountSecurityActivity instance) {
    // A null instance fails at once with a clear message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStorage = mUserStorageProvider.get();
    instance.accountSecurityPresenter = accountSecurityPresenterProvider.get();
  }

  public static void injectMUserStorage(
      AccountSecurityActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectAccountSecurityPresenter(
      AccountSecurityActivity instance,
      Provider<AccountSecurityPresenter> accountSecurityPresenterProvider) {
    instance.accountSecurityPresenter = accountSecurityPresenterProvider.get();
  }
}
