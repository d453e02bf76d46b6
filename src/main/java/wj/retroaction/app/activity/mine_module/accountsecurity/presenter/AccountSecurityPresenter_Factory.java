/*
 * Builds AccountSecurityPresenter instances for Dagger. Each get() asks the three providers for a
 * service, a view and a user storage, calls the presenter's constructor with them, then passes the
 * new object through the members injector before returning it. Nothing is cached here, so every
 * get() returns a new presenter; create is a static shortcut to the constructor.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.AccountSecurityView;

public final class AccountSecurityPresenter_Factory implements Factory<AccountSecurityPresenter> {
  private final MembersInjector<AccountSecurityPresenter>
      accountSecurityPresenterMembersInjector;

  private final Provider<AccountSecurityService> mineServiceProvider;

  private final Provider<AccountSecurityView> mineViewProvider;

  private final Provider<UserStorage> userStorageProvider;

  public AccountSecurityPresenter_Factory(
      MembersInjector<AccountSecurityPresenter> accountSecurityPresenterMembersInjector,
      Provider<AccountSecurityService> mineServiceProvider,
      Provider<AccountSecurityView> mineViewProvider,
      Provider<UserStorage> userStorageProvider) {
    // These null checks run only when Java assertions are enabled.
    assert accountSecurityPresenterMembersInjector != null;
    this.accountSecurityPresenterMembersInjector = accountSecurityPresenterMembersInjector;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
    assert mineViewProvider != null;
    this.mineViewProvider = mineViewProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public AccountSecurityPresenter get() {
    // Construction comes first and member injection second, so injected fields are set after the
    // constructor has stored its three arguments; MembersInjectors.injectMembers returns the same
    // instance it was given.
    return MembersInjectors.injectMembers(
        accountSecurityPresenterMembersInjector,
        new AccountSecurityPresenter(
            mineServiceProvider.get(), mineViewProvider.get(), userStorageProvider.get()));
  }

  public static Factory<AccountSecurityPresenter> create(
      MembersInjector<AccountSecurityPresenter> accountSecurityPresenterMembersInjector,
      Provider<AccountSecurityService> mineServiceProvider,
      Provider<AccountSecurityView> mineViewProvider,
      Provider<UserStorage> userStorageProvider) {
    return new AccountSecurityPresenter_Factory(
        accountSecurityPresenterMembersInjector,
        mineServiceProvider,
        mineViewProvider,
        userStorageProvider);
  }
}
