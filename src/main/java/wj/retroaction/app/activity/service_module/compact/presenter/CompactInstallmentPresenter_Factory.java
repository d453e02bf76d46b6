/*
 * Creates CompactInstallmentPresenter instances on request from the injection graph. The fields
 * hold one members injector and three providers; get() asks the view, service and storage
 * providers for values in that order, builds the presenter with them, and lets the members
 * injector finish it. It can reach the presenter's package-private constructor only because both
 * classes share one package, so moving either class to another package would break this call.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactInstallmentView;

public final class CompactInstallmentPresenter_Factory implements Factory<CompactInstallmentPresenter> {
  private final MembersInjector<CompactInstallmentPresenter> compactInstallmentPresenterMembersInjector;

  private final Provider<ICompactInstallmentView> mICompactInstallmentViewProvider;

  private final Provider<CompactService> mCompactServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  public CompactInstallmentPresenter_Factory(
      MembersInjector<CompactInstallmentPresenter> compactInstallmentPresenterMembersInjector,
      Provider<ICompactInstallmentView> mICompactInstallmentViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // Each assert guards one argument only when assertions are on; without them, nulls slip
    // through and fail on the first get().
    assert compactInstallmentPresenterMembersInjector != null;
    this.compactInstallmentPresenterMembersInjector = compactInstallmentPresenterMembersInjector;
    assert mICompactInstallmentViewProvider != null;
    this.mICompactInstallmentViewProvider = mICompactInstallmentViewProvider;
    assert mCompactServiceProvider != null;
    this.mCompactServiceProvider = mCompactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  /**
   * Returns a new presenter per call; injectMembers hands back the same object after injecting it.
   */
  @Override
  public CompactInstallmentPresenter get() {
    return MembersInjectors.injectMembers(
        compactInstallmentPresenterMembersInjector,
        new CompactInstallmentPresenter(
            mICompactInstallmentViewProvider.get(),
            mCompactServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Convenience static method that simply forwards to the constructor.
   */
  public static Factory<CompactInstallmentPresenter> create(
      MembersInjector<CompactInstallmentPresenter> compactInstallmentPresenterMembersInjector,
      Provider<ICompactInstallmentView> mICompactInstallmentViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CompactInstallmentPresenter_Factory(
        compactInstallmentPresenterMembersInjector,
        mICompactInstallmentViewProvider,
        mCompactServiceProvider,
        userStorageProvider);
  }
}
