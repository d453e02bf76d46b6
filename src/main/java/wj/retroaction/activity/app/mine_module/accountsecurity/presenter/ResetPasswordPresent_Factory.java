/*
 * Builds ResetPasswordPresent: each get pulls the view, service and UserStorage from providers,
 * calls the package-private constructor with them in its declared order, then applies the members
 * injector. Being in the same package as the presenter is what lets this class reach that
 * constructor.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.ResetPasswordView;

public final class ResetPasswordPresent_Factory implements Factory<ResetPasswordPresent> {
  private final MembersInjector<ResetPasswordPresent> resetPasswordPresentMembersInjector;

  private final Provider<ResetPasswordView> mResetPasswordViewProvider;

  private final Provider<AccountSecurityService> mineServiceProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  /**
   * Each argument is asserted non-null when assertions are enabled; with assertions off, a null is
   * stored and fails at the first get.
   */
  public ResetPasswordPresent_Factory(
      MembersInjector<ResetPasswordPresent> resetPasswordPresentMembersInjector,
      Provider<ResetPasswordView> mResetPasswordViewProvider,
      Provider<AccountSecurityService> mineServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    assert resetPasswordPresentMembersInjector != null;
    this.resetPasswordPresentMembersInjector = resetPasswordPresentMembersInjector;
    assert mResetPasswordViewProvider != null;
    this.mResetPasswordViewProvider = mResetPasswordViewProvider;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public ResetPasswordPresent get() {
    // Argument order must match the constructor: view, then service, then storage; a new presenter
    // is made on every call.
    return MembersInjectors.injectMembers(
        resetPasswordPresentMembersInjector,
        new ResetPasswordPresent(
            mResetPasswordViewProvider.get(), mineServiceProvider.get(), mUserStorageProvider.get()));
  }

  /**
   * Static creation point that returns the instance as a Factory, so the component only sees get.
   */
  public static Factory<ResetPasswordPresent> create(
      MembersInjector<ResetPasswordPresent> resetPasswordPresentMembersInjector,
      Provider<ResetPasswordView> mResetPasswordViewProvider,
      Provider<AccountSecurityService> mineServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new ResetPasswordPresent_Factory(
        resetPasswordPresentMembersInjector,
        mResetPasswordViewProvider,
        mineServiceProvider,
        mUserStorageProvider);
  }
}
