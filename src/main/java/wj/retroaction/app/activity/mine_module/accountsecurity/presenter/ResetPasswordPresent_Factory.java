/*
 * Builds ResetPasswordPresent instances for Dagger. It holds one provider per constructor argument
 * plus a members injector. Each get call pulls values from the providers, constructs the presenter
 * and then runs member injection on it. create is a static shortcut to the constructor.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPasswordView;

public final class ResetPasswordPresent_Factory implements Factory<ResetPasswordPresent> {
  private final MembersInjector<ResetPasswordPresent> resetPasswordPresentMembersInjector;
  private final Provider<ResetPasswordView> mResetPasswordViewProvider;
  private final Provider<AccountSecurityService> mineServiceProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled at runtime; otherwise a
   * null goes unnoticed until get dereferences it.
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
    // A new presenter is built on every call, with arguments passed in the constructor's order of
    // view, service and storage. injectMembers returns the same instance after injecting its
    // members.
    return MembersInjectors.injectMembers(
        resetPasswordPresentMembersInjector,
        new ResetPasswordPresent(
            mResetPasswordViewProvider.get(),
            mineServiceProvider.get(),
            mUserStorageProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly. Each argument lands in the field of the same
   * role, so get later reads the right provider for each constructor slot.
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
