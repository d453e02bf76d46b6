/*
 * Builds LockManagePresenter instances for Dagger. The members injector and the three providers
 * are supplied once, through create or the constructor. Each get() constructs a new presenter from
 * fresh provider values, runs the members injector over it and returns it, so nothing is cached
 * here.
 */
package wj.retroaction.app.activity.service_module.lock.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.lock.retrofit.LockService;
import wj.retroaction.app.activity.service_module.lock.view.ILockManageView;

public final class LockManagePresenter_Factory implements Factory<LockManagePresenter> {
  private final MembersInjector<LockManagePresenter> lockManagePresenterMembersInjector;
  private final Provider<ILockManageView> mLockManageViewProvider;
  private final Provider<LockService> mLockServiceProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public LockManagePresenter_Factory(
      MembersInjector<LockManagePresenter> lockManagePresenterMembersInjector,
      Provider<ILockManageView> mLockManageViewProvider,
      Provider<LockService> mLockServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts only run with assertions enabled; without them, null arguments are caught only
    // at the first get().
    assert lockManagePresenterMembersInjector != null;
    this.lockManagePresenterMembersInjector = lockManagePresenterMembersInjector;
    assert mLockManageViewProvider != null;
    this.mLockManageViewProvider = mLockManageViewProvider;
    assert mLockServiceProvider != null;
    this.mLockServiceProvider = mLockServiceProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public LockManagePresenter get() {
    // Constructor arguments come from the view, service and user-storage providers in that order,
    // matching the presenter's constructor.
    return MembersInjectors.injectMembers(
        lockManagePresenterMembersInjector,
        new LockManagePresenter(
            mLockManageViewProvider.get(),
            mLockServiceProvider.get(),
            mUserStorageProvider.get()));
  }

  /**
   * Static entry point taking the same arguments, in the same order, as the constructor.
   */
  public static Factory<LockManagePresenter> create(
      MembersInjector<LockManagePresenter> lockManagePresenterMembersInjector,
      Provider<ILockManageView> mLockManageViewProvider,
      Provider<LockService> mLockServiceProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new LockManagePresenter_Factory(lockManagePresenterMembersInjector, mLockManageViewProvider, mLockServiceProvider, mUserStorageProvider);
  }
}
