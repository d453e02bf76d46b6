/*
 * Injects the presenter into RegisterSupplementActivity's package-visible mPresenter field, taking
 * a value from the Provider on each call.
 */
package com.android.businesslibrary.login.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSupplementActivity_MembersInjector implements MembersInjector<RegisterSupplementActivity> {
  private final Provider<RegisterSupplementPresenter> mPresenterProvider;

  public RegisterSupplementActivity_MembersInjector(
      Provider<RegisterSupplementPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterSupplementActivity> create(
      Provider<RegisterSupplementPresenter> mPresenterProvider) {
    return new RegisterSupplementActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterSupplementActivity instance) {
    // A null instance fails with a NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that injects this one field without an injector instance; unlike injectMembers,
   * it does no null check.
   */
  public static void injectMPresenter(
      RegisterSupplementActivity instance, Provider<RegisterSupplementPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
