/*
 * Assigns the two @Inject fields of RegisterActivity from Dagger providers. injectMembers fills
 * both fields with a get() on each provider and refuses a null activity. The static helpers each
 * set one field. The providers are kept for the injector's lifetime, and each provider decides
 * whether get() returns a shared or a new presenter.
 */
package com.android.businesslibrary.login.register;

import com.android.baselibrary.publicrequest.PublicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> mRegisterPresenterProvider;

  private final Provider<PublicPresenter> mPublicPresenterProvider;

  public RegisterActivity_MembersInjector(
      Provider<RegisterPresenter> mRegisterPresenterProvider,
      Provider<PublicPresenter> mPublicPresenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider shows up later
    // as a NullPointerException inside injectMembers.
    assert mRegisterPresenterProvider != null;
    this.mRegisterPresenterProvider = mRegisterPresenterProvider;
    assert mPublicPresenterProvider != null;
    this.mPublicPresenterProvider = mPublicPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPresenter> mRegisterPresenterProvider,
      Provider<PublicPresenter> mPublicPresenterProvider) {
    return new RegisterActivity_MembersInjector(
        mRegisterPresenterProvider, mPublicPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Checked before either field is touched, so a null activity never gets a partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRegisterPresenter = mRegisterPresenterProvider.get();
    instance.mPublicPresenter = mPublicPresenterProvider.get();
  }

  public static void injectMRegisterPresenter(
      RegisterActivity instance, Provider<RegisterPresenter> mRegisterPresenterProvider) {
    instance.mRegisterPresenter = mRegisterPresenterProvider.get();
  }

  public static void injectMPublicPresenter(
      RegisterActivity instance, Provider<PublicPresenter> mPublicPresenterProvider) {
    instance.mPublicPresenter = mPublicPresenterProvider.get();
  }
}
