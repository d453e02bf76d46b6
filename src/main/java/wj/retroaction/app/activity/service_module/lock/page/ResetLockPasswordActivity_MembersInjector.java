/*
 * Sets the presenter field of a ResetLockPasswordActivity from a Provider, following Dagger's
 * MembersInjector contract. injectMembers throws a NullPointerException for a null activity, while
 * the static injectMResetLockPasswrodPresenter skips that check. Each call takes a fresh value
 * from the provider's get().
 */
package wj.retroaction.app.activity.service_module.lock.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.lock.presenter.ResetLockPasswrodPresenter;

public final class ResetLockPasswordActivity_MembersInjector
        implements MembersInjector<ResetLockPasswordActivity> {
  private final Provider<ResetLockPasswrodPresenter> mResetLockPasswrodPresenterProvider;

  public ResetLockPasswordActivity_MembersInjector(
      Provider<ResetLockPasswrodPresenter> mResetLockPasswrodPresenterProvider) {
    // Only enforced when assertions are enabled; otherwise a null provider surfaces later, at the
    // first injection.
    assert mResetLockPasswrodPresenterProvider != null;
    this.mResetLockPasswrodPresenterProvider = mResetLockPasswrodPresenterProvider;
  }

  public static MembersInjector<ResetLockPasswordActivity> create(
      Provider<ResetLockPasswrodPresenter> mResetLockPasswrodPresenterProvider) {
    return new ResetLockPasswordActivity_MembersInjector(mResetLockPasswrodPresenterProvider);
  }

  @Override
  public void injectMembers(ResetLockPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any presenter already in the field.
    instance.mResetLockPasswrodPresenter = mResetLockPasswrodPresenterProvider.get();
  }

  public static void injectMResetLockPasswrodPresenter(ResetLockPasswordActivity instance,
      Provider<ResetLockPasswrodPresenter> mResetLockPasswrodPresenterProvider) {
    instance.mResetLockPasswrodPresenter = mResetLockPasswrodPresenterProvider.get();
  }
}
