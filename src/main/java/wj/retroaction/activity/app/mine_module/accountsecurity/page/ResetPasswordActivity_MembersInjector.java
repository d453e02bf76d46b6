/*
 * Fills ResetPasswordActivity's presenter and mUserStorage from the providers passed at
 * construction. injectMembers sets both, presenter first, and the static methods each set one
 * field. Each assignment calls Provider.get(), so whether objects are shared depends on the
 * providers' bindings.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.accountsecurity.presenter.ResetPasswordPresent;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<ResetPasswordPresent> mResetPasswordPresentProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public ResetPasswordActivity_MembersInjector(
      Provider<ResetPasswordPresent> mResetPasswordPresentProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // Checked only with Java assertions enabled; a null provider otherwise fails later in
    // injectMembers.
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
    // Rejects a null instance with a clear NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mResetPasswordPresent = mResetPasswordPresentProvider.get();
    // ResetPasswordActivity.initToolBar reads mUserStorage, so injection must finish before it
    // runs.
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
