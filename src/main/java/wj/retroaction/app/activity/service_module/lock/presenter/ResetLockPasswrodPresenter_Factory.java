/*
 * Builds ResetLockPasswrodPresenter instances for Dagger. The members injector and the three
 * providers are stored once. Every get() creates a fresh presenter from the current provider
 * values and then applies the members injector to it, so no instance is cached or reused by this
 * class.
 */
package wj.retroaction.app.activity.service_module.lock.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.lock.retrofit.LockService;
import wj.retroaction.app.activity.service_module.lock.view.IResetLockPasswrodView;

public final class ResetLockPasswrodPresenter_Factory implements Factory<ResetLockPasswrodPresenter> {
  private final MembersInjector<ResetLockPasswrodPresenter> resetLockPasswrodPresenterMembersInjector;
  private final Provider<IResetLockPasswrodView> mResetLockPasswrodViewProvider;
  private final Provider<LockService> mLockServiceProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public ResetLockPasswrodPresenter_Factory(
      MembersInjector<ResetLockPasswrodPresenter> resetLockPasswrodPresenterMembersInjector,
      Provider<IResetLockPasswrodView> mResetLockPasswrodViewProvider,
      Provider<LockService> mLockServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // Each assert only runs when the JVM has assertions enabled; without them, a null argument is
    // stored and fails at the first get().
    assert resetLockPasswrodPresenterMembersInjector != null;
    this.resetLockPasswrodPresenterMembersInjector = resetLockPasswrodPresenterMembersInjector;
    assert mResetLockPasswrodViewProvider != null;
    this.mResetLockPasswrodViewProvider = mResetLockPasswrodViewProvider;
    assert mLockServiceProvider != null;
    this.mLockServiceProvider = mLockServiceProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public ResetLockPasswrodPresenter get() {
    // Provider values are fetched in view, service, user-storage order to match the presenter
    // constructor's parameters.
    return MembersInjectors.injectMembers(
        resetLockPasswrodPresenterMembersInjector,
        new ResetLockPasswrodPresenter(
            mResetLockPasswrodViewProvider.get(),
            mLockServiceProvider.get(),
            mUserStorageProvider.get()));
  }

  /**
   * Static factory with the same arguments and order as the constructor, giving callers a
   * Factory-typed result.
   */
  public static Factory<ResetLockPasswrodPresenter> create(
      MembersInjector<ResetLockPasswrodPresenter> resetLockPasswrodPresenterMembersInjector,
      Provider<IResetLockPasswrodView> mResetLockPasswrodViewProvider,
      Provider<LockService> mLockServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new ResetLockPasswrodPresenter_Factory(resetLockPasswrodPresenterMembersInjector, mResetLockPasswrodViewProvider, mLockServiceProvider, mUserStorageProvider);
  }
}
