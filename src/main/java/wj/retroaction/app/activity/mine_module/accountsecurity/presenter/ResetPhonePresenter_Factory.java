/*
 * Supplies ResetPhonePresenter to Dagger by holding a provider for each constructor argument and a
 * members injector. Each get call reads the providers, constructs a presenter and applies member
 * injection before returning it. create wraps the constructor.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPhoneView;

public final class ResetPhonePresenter_Factory implements Factory<ResetPhonePresenter> {
  private final MembersInjector<ResetPhonePresenter> resetPhonePresenterMembersInjector;
  private final Provider<AccountSecurityService> mineServiceProvider;
  private final Provider<ResetPhoneView> mineViewProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  /**
   * The null checks here are plain asserts, so they only run when assertions are enabled.
   */
  public ResetPhonePresenter_Factory(
      MembersInjector<ResetPhonePresenter> resetPhonePresenterMembersInjector,
      Provider<AccountSecurityService> mineServiceProvider,
      Provider<ResetPhoneView> mineViewProvider,
      Provider<UserStorage> mUserStorageProvider) {
    assert resetPhonePresenterMembersInjector != null;
    this.resetPhonePresenterMembersInjector = resetPhonePresenterMembersInjector;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
    assert mineViewProvider != null;
    this.mineViewProvider = mineViewProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public ResetPhonePresenter get() {
    // Builds a fresh presenter on each call. Arguments go in the constructor's order of service,
    // view and storage, which differs from the password factory. injectMembers then returns the
    // same instance.
    return MembersInjectors.injectMembers(
        resetPhonePresenterMembersInjector,
        new ResetPhonePresenter(
            mineServiceProvider.get(), mineViewProvider.get(), mUserStorageProvider.get()));
  }

  /**
   * Static entry point with the same argument order as the constructor. It adds no caching, so
   * every get on the result still builds a new presenter.
   */
  public static Factory<ResetPhonePresenter> create(
      MembersInjector<ResetPhonePresenter> resetPhonePresenterMembersInjector,
      Provider<AccountSecurityService> mineServiceProvider,
      Provider<ResetPhoneView> mineViewProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new ResetPhonePresenter_Factory(
        resetPhonePresenterMembersInjector,
        mineServiceProvider,
        mineViewProvider,
        mUserStorageProvider);
  }
}
