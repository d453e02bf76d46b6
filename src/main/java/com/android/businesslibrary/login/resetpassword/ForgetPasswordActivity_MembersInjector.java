/*
 * Dagger members injector that fills the activity's two presenter fields from providers.
 * injectMembers sets both fields together and the static inject methods set one each; every call
 * gets a fresh value from its provider.
 */
package com.android.businesslibrary.login.resetpassword;

import com.android.baselibrary.publicrequest.PublicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<ForgetPasswordPresenter> mResetPasswordPresenterProvider;

  private final Provider<PublicPresenter> mPublicPresenterProvider;

  @SuppressWarnings("unchecked")
  public ForgetPasswordActivity_MembersInjector(
      Provider<ForgetPasswordPresenter> mResetPasswordPresenterProvider,
      Provider<PublicPresenter> mPublicPresenterProvider) {
    assert mResetPasswordPresenterProvider != null;
    this.mResetPasswordPresenterProvider = mResetPasswordPresenterProvider;
    assert mPublicPresenterProvider != null;
    this.mPublicPresenterProvider = mPublicPresenterProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<ForgetPasswordPresenter> mResetPasswordPresenterProvider,
      Provider<PublicPresenter> mPublicPresenterProvider) {
    return new ForgetPasswordActivity_MembersInjector(
        mResetPasswordPresenterProvider, mPublicPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    // A null target is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mResetPasswordPresenter = mResetPasswordPresenterProvider.get();
    instance.mPublicPresenter = mPublicPresenterProvider.get();
  }

  /**
   * Writes the field directly, which needs it to be visible within this package, as the activity's
   * non-private fields are.
   */
  public static void injectMResetPasswordPresenter(
      ForgetPasswordActivity instance,
      Provider<ForgetPasswordPresenter> mResetPasswordPresenterProvider) {
    instance.mResetPasswordPresenter = mResetPasswordPresenterProvider.get();
  }

  public static void injectMPublicPresenter(
      ForgetPasswordActivity instance,
      Provider<PublicPresenter> mPublicPresenterProvider) {
    instance.mPublicPresenter = mPublicPresenterProvider.get();
  }
}
