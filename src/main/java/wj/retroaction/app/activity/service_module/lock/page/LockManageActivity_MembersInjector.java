/*
 * Sets the presenter field of a LockManageActivity from a Provider, following Dagger's
 * MembersInjector contract. injectMembers rejects a null activity with a NullPointerException,
 * while the static injectMLockManagePresenter writes the field with no such check. Both call the
 * provider's get() each time, so the provider decides whether they share one presenter.
 */
package wj.retroaction.app.activity.service_module.lock.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.lock.presenter.LockManagePresenter;

public final class LockManageActivity_MembersInjector implements MembersInjector<LockManageActivity> {
  private final Provider<LockManagePresenter> mLockManagePresenterProvider;

  public LockManageActivity_MembersInjector(
      Provider<LockManagePresenter> mLockManagePresenterProvider) {
    // This check only runs when the JVM has assertions enabled.
    assert mLockManagePresenterProvider != null;
    this.mLockManagePresenterProvider = mLockManagePresenterProvider;
  }

  public static MembersInjector<LockManageActivity> create(
      Provider<LockManagePresenter> mLockManagePresenterProvider) {
    return new LockManageActivity_MembersInjector(mLockManagePresenterProvider);
  }

  @Override
  public void injectMembers(LockManageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLockManagePresenter = mLockManagePresenterProvider.get();
  }

  public static void injectMLockManagePresenter(LockManageActivity instance,
      Provider<LockManagePresenter> mLockManagePresenterProvider) {
    instance.mLockManagePresenter = mLockManagePresenterProvider.get();
  }
}
