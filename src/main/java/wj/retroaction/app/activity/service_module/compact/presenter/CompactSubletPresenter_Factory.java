/*
 * Provides CompactSubletPresenter to Dagger. The factory stores a MembersInjector and three
 * Providers, whose values become the constructor's arguments. Each get call asks every provider
 * again, builds a new presenter, and passes it through member injection before returning it.
 * create offers a static way to build the factory.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSurrenderReasonView;

public final class CompactSubletPresenter_Factory implements Factory<CompactSubletPresenter> {
  private final MembersInjector<CompactSubletPresenter> compactSubletPresenterMembersInjector;
  private final Provider<ICompactSurrenderReasonView> iCompactSurrenderReasonViewProvider;
  private final Provider<CompactService> mCompactServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public CompactSubletPresenter_Factory(
      MembersInjector<CompactSubletPresenter> compactSubletPresenterMembersInjector,
      Provider<ICompactSurrenderReasonView> iCompactSurrenderReasonViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These assertions have effect only when the JVM runs with assertions enabled; otherwise a
    // null reaches the field and fails later inside get.
    assert compactSubletPresenterMembersInjector != null;
    this.compactSubletPresenterMembersInjector = compactSubletPresenterMembersInjector;
    assert iCompactSurrenderReasonViewProvider != null;
    this.iCompactSurrenderReasonViewProvider = iCompactSurrenderReasonViewProvider;
    assert mCompactServiceProvider != null;
    this.mCompactServiceProvider = mCompactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CompactSubletPresenter get() {
    // The view provider is read first, then the service, then the storage, matching the
    // constructor. injectMembers applies the injector to the new object and returns that object,
    // so there is no sharing between calls.
    return MembersInjectors.injectMembers(
        compactSubletPresenterMembersInjector,
        new CompactSubletPresenter(
            iCompactSurrenderReasonViewProvider.get(),
            mCompactServiceProvider.get(),
            userStorageProvider.get()));
  }

  public static Factory<CompactSubletPresenter> create(
      MembersInjector<CompactSubletPresenter> compactSubletPresenterMembersInjector,
      Provider<ICompactSurrenderReasonView> iCompactSurrenderReasonViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // This matches a direct constructor call, returned through the Factory interface.
    return new CompactSubletPresenter_Factory(
        compactSubletPresenterMembersInjector,
        iCompactSurrenderReasonViewProvider,
        mCompactServiceProvider,
        userStorageProvider);
  }
}
