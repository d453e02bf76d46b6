/*
 * Produces CompactPayInfoPresenter objects for the injection graph. It stores a members injector
 * and providers for ICompactPayInfoView, CompactService and UserStorage; each get() call draws one
 * value from every provider, constructs a fresh presenter, then applies the members injector to it
 * and returns that same object. The presenter constructor is package-private, so this factory must
 * stay in the presenter package.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactPayInfoView;

public final class CompactPayInfoPresenter_Factory implements Factory<CompactPayInfoPresenter> {
  /**
   * Invoked only after constructor injection, so anything it sets is not yet available inside the
   * presenter constructor.
   */
  private final MembersInjector<CompactPayInfoPresenter> compactPayInfoPresenterMembersInjector;

  private final Provider<ICompactPayInfoView> mICompactPayInfoViewProvider;

  private final Provider<CompactService> mCompactServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  public CompactPayInfoPresenter_Factory(
      MembersInjector<CompactPayInfoPresenter> compactPayInfoPresenterMembersInjector,
      Provider<ICompactPayInfoView> mICompactPayInfoViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // Asserts are inert unless enabled, so they only catch null arguments in runs with assertions
    // switched on.
    assert compactPayInfoPresenterMembersInjector != null;
    this.compactPayInfoPresenterMembersInjector = compactPayInfoPresenterMembersInjector;
    assert mICompactPayInfoViewProvider != null;
    this.mICompactPayInfoViewProvider = mICompactPayInfoViewProvider;
    assert mCompactServiceProvider != null;
    this.mCompactServiceProvider = mCompactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CompactPayInfoPresenter get() {
    return MembersInjectors.injectMembers(
        compactPayInfoPresenterMembersInjector,
        new CompactPayInfoPresenter(
            mICompactPayInfoViewProvider.get(),
            mCompactServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static Factory<CompactPayInfoPresenter> create(
      MembersInjector<CompactPayInfoPresenter> compactPayInfoPresenterMembersInjector,
      Provider<ICompactPayInfoView> mICompactPayInfoViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CompactPayInfoPresenter_Factory(
        compactPayInfoPresenterMembersInjector,
        mICompactPayInfoViewProvider,
        mCompactServiceProvider,
        userStorageProvider);
  }
}
