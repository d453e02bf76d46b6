/*
 * Supplies CompactSendPDFPresenter instances to Dagger. Three Providers feed the constructor, and
 * a MembersInjector is applied to each new instance afterwards. Nothing is cached, so every get
 * call runs all three providers again and returns a new presenter. create wraps the constructor
 * for callers that want only the Factory type.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSendPDFView;

public final class CompactSendPDFPresenter_Factory implements Factory<CompactSendPDFPresenter> {
  private final MembersInjector<CompactSendPDFPresenter> compactSendPDFPresenterMembersInjector;
  private final Provider<ICompactSendPDFView> iCompactSendPDFViewProvider;
  private final Provider<CompactService> mCompactServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public CompactSendPDFPresenter_Factory(
      MembersInjector<CompactSendPDFPresenter> compactSendPDFPresenterMembersInjector,
      Provider<ICompactSendPDFView> iCompactSendPDFViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // Java runs these null checks only under enabled assertions; otherwise a null provider is kept
    // and fails with a NullPointerException on the first get call.
    assert compactSendPDFPresenterMembersInjector != null;
    this.compactSendPDFPresenterMembersInjector = compactSendPDFPresenterMembersInjector;
    assert iCompactSendPDFViewProvider != null;
    this.iCompactSendPDFViewProvider = iCompactSendPDFViewProvider;
    assert mCompactServiceProvider != null;
    this.mCompactServiceProvider = mCompactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CompactSendPDFPresenter get() {
    // The arguments come from the providers in constructor order: view first, then service, then
    // storage. The finished object then passes through MembersInjectors.injectMembers, which
    // returns that same instance.
    return MembersInjectors.injectMembers(
        compactSendPDFPresenterMembersInjector,
        new CompactSendPDFPresenter(
            iCompactSendPDFViewProvider.get(),
            mCompactServiceProvider.get(),
            userStorageProvider.get()));
  }

  public static Factory<CompactSendPDFPresenter> create(
      MembersInjector<CompactSendPDFPresenter> compactSendPDFPresenterMembersInjector,
      Provider<ICompactSendPDFView> iCompactSendPDFViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // This gives the same result as the public constructor, returned as the Factory interface.
    return new CompactSendPDFPresenter_Factory(
        compactSendPDFPresenterMembersInjector,
        iCompactSendPDFViewProvider,
        mCompactServiceProvider,
        userStorageProvider);
  }
}
