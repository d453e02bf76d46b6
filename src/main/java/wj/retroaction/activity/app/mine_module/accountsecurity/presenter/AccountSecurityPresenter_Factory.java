/*
 * Builds AccountSecurityPresenter: each get pulls the service, view and UserStorage from their
 * providers, calls the injectable constructor, then runs the members injector on the new object.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.AccountSecurityView;

public final class AccountSecurityPresenter_Factory implements Factory<AccountSecurityPresenter> {
  private final MembersInjector<AccountSecurityPresenter> accountSecurityPresenterMembersInjector;
  private final Provider<AccountSecurityService> mineServiceProvider;
  private final Provider<AccountSecurityView> mineViewProvider;
  private final Provider<UserStorage> userStorageProvider;

  public AccountSecurityPresenter_Factory(
      MembersInjector<AccountSecurityPresenter> accountSecurityPresenterMembersInjector,
      Provider<AccountSecurityService> mineServiceProvider,
      Provider<AccountSecurityView> mineViewProvider,
      Provider<UserStorage> userStorageProvider) {
    // Each dependency is asserted non-null when assertions are enabled, and is stored for reuse by
    // every get call.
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
    // Construction comes first and member injection second, so the constructor cannot rely on
    // injected fields; each call yields a new presenter.
    return MembersInjectors.injectMembers(
        accountSecurityPresenterMembersInjector,
        new AccountSecurityPresenter(
            mineServiceProvider.get(), mineViewProvider.get(), userStorageProvider.get()));
  }

  /**
   * Static creation point that does the same as the constructor but is typed as the Factory
   * interface, so callers depend only on get.
   */
  public static Factory<AccountSecurityPresenter> create(
      MembersInjector<AccountSecurityPresenter> accountSecurityPresenterMembersInjector,
      Provider<AccountSecurityService> mineServiceProvider,
      Provider<AccountSecurityView> mineViewProvider,
      Provider<UserStorage> userStorageProvider) {
    return new AccountSecurityPresenter_Factory(accountSecurityPresenterMembersInjector, mineServiceProvider, mineViewProvider, userStorageProvider);
  }
}
