/*
 * Sets the activity's loginPresenter field from a provider, either through injectMembers on an
 * instance or through the static helper.
 */
package com.android.businesslibrary.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountAppealActivity_MembersInjector implements MembersInjector<AccountAppealActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public AccountAppealActivity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<AccountAppealActivity> create(Provider<LoginPresenter> loginPresenterProvider) {  
      return new AccountAppealActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(AccountAppealActivity instance) {
    // Rejects a null target with a NullPointerException before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginPresenter = loginPresenterProvider.get();
  }

  /**
   * Static variant with no null check: provider.get() runs first, and a null instance then fails
   * on the field write.
   */
  public static void injectLoginPresenter(AccountAppealActivity instance, Provider<LoginPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
