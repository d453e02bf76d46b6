package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSubletPDFView;

/**
 * Creates CompactSubletPDFPresenter objects for Dagger. Its fields hold a MembersInjector and one
 * Provider each for the view, the service and the storage. get reads every provider, calls the
 * public constructor, then runs member injection on the result, giving a new instance each time.
 * create is a static path to the same constructor.
 */
public final class CompactSubletPDFPresenter_Factory implements Factory<CompactSubletPDFPresenter> {
  private final MembersInjector<CompactSubletPDFPresenter>
      compactSubletPDFPresenterMembersInjector;
  private final Provider<ICompactSubletPDFView> compactSubletPDFViewProvider;
  private final Provider<CompactService> compactServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public CompactSubletPDFPresenter_Factory(
      MembersInjector<CompactSubletPDFPresenter> compactSubletPDFPresenterMembersInjector,
      Provider<ICompactSubletPDFView> compactSubletPDFViewProvider,
      Provider<CompactService> compactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // Because these are Java assert statements, they are skipped unless assertions are switched
    // on, and a null argument would then surface only inside get.
    assert compactSubletPDFPresenterMembersInjector != null;
    this.compactSubletPDFPresenterMembersInjector = compactSubletPDFPresenterMembersInjector;
    assert compactSubletPDFViewProvider != null;
    this.compactSubletPDFViewProvider = compactSubletPDFViewProvider;
    assert compactServiceProvider != null;
    this.compactServiceProvider = compactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CompactSubletPDFPresenter get() {
    // The order of the provider calls follows the constructor's parameters: view, service,
    // storage. No instance is kept between calls; injectMembers runs on the new presenter and
    // returns it.
    return MembersInjectors.injectMembers(
        compactSubletPDFPresenterMembersInjector,
        new CompactSubletPDFPresenter(
            compactSubletPDFViewProvider.get(),
            compactServiceProvider.get(),
            userStorageProvider.get()));
  }

  public static Factory<CompactSubletPDFPresenter> create(
      MembersInjector<CompactSubletPDFPresenter> compactSubletPDFPresenterMembersInjector,
      Provider<ICompactSubletPDFView> compactSubletPDFViewProvider,
      Provider<CompactService> compactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // This static helper does nothing beyond the constructor except return the instance typed as
    // Factory.
    return new CompactSubletPDFPresenter_Factory(
        compactSubletPDFPresenterMembersInjector,
        compactSubletPDFViewProvider,
        compactServiceProvider,
        userStorageProvider);
  }
}
