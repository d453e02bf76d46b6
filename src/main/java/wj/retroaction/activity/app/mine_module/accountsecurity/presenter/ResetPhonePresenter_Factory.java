/*
 * Dagger factory that builds a ResetPhonePresenter. Each get() pulls the service, view and
 * UserStorage from their Providers, calls the constructor, then runs the members injector on the
 * new instance. Every call makes a fresh presenter, because nothing here caches the result. create
 * is a static shorthand for the constructor that the generated component code can call.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.ResetPhoneView;

public final class ResetPhonePresenter_Factory implements Factory<ResetPhonePresenter> {
  private final MembersInjector<ResetPhonePresenter> resetPhonePresenterMembersInjector;
  private final Provider<AccountSecurityService> mineServiceProvider;
  private final Provider<ResetPhoneView> mineViewProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public ResetPhonePresenter_Factory(
      MembersInjector<ResetPhonePresenter> resetPhonePresenterMembersInjector,
      Provider<AccountSecurityService> mineServiceProvider,
      Provider<ResetPhoneView> mineViewProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These assert checks run only when Java assertions are enabled. Otherwise a null is stored
    // here and fails later with a NullPointerException inside get().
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
    // Constructor injection happens first. injectMembers then fills any injectable members on that
    // same object and returns it.
    return MembersInjectors.injectMembers(
        resetPhonePresenterMembersInjector,
        new ResetPhonePresenter(
            mineServiceProvider.get(), mineViewProvider.get(), mUserStorageProvider.get()));
  }

  /**
   * Same as calling the constructor. The arguments and their order must match it.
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
