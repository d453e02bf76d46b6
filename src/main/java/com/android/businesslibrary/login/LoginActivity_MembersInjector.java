/*
 * Injects a LoginActivity's login presenter, public presenter and user storage from one Dagger
 * Provider each. create builds the injector, and injectMembers writes each provider's value
 * straight into the matching field, so those fields must stay visible to this package.
 */
package com.android.businesslibrary.login;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.publicrequest.PublicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mLoginPresenterProvider;

  private final Provider<PublicPresenter> mPublicPresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginPresenter> mLoginPresenterProvider,
      Provider<PublicPresenter> mPublicPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // A Java assert only runs when assertions are enabled, so a null provider usually gets past
    // here and fails later at get().
    assert mLoginPresenterProvider != null;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
    assert mPublicPresenterProvider != null;
    this.mPublicPresenterProvider = mPublicPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mLoginPresenterProvider,
      Provider<PublicPresenter> mPublicPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new LoginActivity_MembersInjector(
        mLoginPresenterProvider, mPublicPresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target is refused at once instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs at injection time, so whether the activity receives a shared object or a new
    // one is up to the provider.
    instance.mLoginPresenter = mLoginPresenterProvider.get();
    instance.mPublicPresenter = mPublicPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
