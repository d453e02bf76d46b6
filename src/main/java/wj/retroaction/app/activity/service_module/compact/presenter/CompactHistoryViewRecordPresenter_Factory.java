/*
 * Supplies CompactHistoryViewRecordPresenter objects to the injection graph. Construction keeps a
 * members injector plus providers for the view, CompactService and UserStorage; get() resolves the
 * three providers, calls the presenter's @Inject constructor with them, and then passes the new
 * presenter through the members injector. Nothing is cached, so two get() calls yield two distinct
 * presenters and two rounds of provider lookups, unless the providers themselves return shared
 * objects.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactHistoryViewRecordView;

public final class CompactHistoryViewRecordPresenter_Factory
    implements Factory<CompactHistoryViewRecordPresenter> {
  /**
   * Runs field and method injection on each presenter after its constructor returns, so that
   * injection always happens second.
   */
  private final MembersInjector<CompactHistoryViewRecordPresenter>
      compactHistoryViewRecordPresenterMembersInjector;

  private final Provider<ICompactHistoryViewRecordView> compactHistoryViewRecordViewProvider;

  private final Provider<CompactService> compactServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  public CompactHistoryViewRecordPresenter_Factory(
      MembersInjector<CompactHistoryViewRecordPresenter>
          compactHistoryViewRecordPresenterMembersInjector,
      Provider<ICompactHistoryViewRecordView> compactHistoryViewRecordViewProvider,
      Provider<CompactService> compactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // Null checks exist only as Java asserts, which are skipped unless assertions are enabled at
    // run time, so a null provider would surface at the first get().
    assert compactHistoryViewRecordPresenterMembersInjector != null;
    this.compactHistoryViewRecordPresenterMembersInjector =
        compactHistoryViewRecordPresenterMembersInjector;
    assert compactHistoryViewRecordViewProvider != null;
    this.compactHistoryViewRecordViewProvider = compactHistoryViewRecordViewProvider;
    assert compactServiceProvider != null;
    this.compactServiceProvider = compactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CompactHistoryViewRecordPresenter get() {
    return MembersInjectors.injectMembers(
        compactHistoryViewRecordPresenterMembersInjector,
        new CompactHistoryViewRecordPresenter(
            compactHistoryViewRecordViewProvider.get(),
            compactServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Static entry point with the same arguments and effect as the public constructor.
   */
  public static Factory<CompactHistoryViewRecordPresenter> create(
      MembersInjector<CompactHistoryViewRecordPresenter>
          compactHistoryViewRecordPresenterMembersInjector,
      Provider<ICompactHistoryViewRecordView> compactHistoryViewRecordViewProvider,
      Provider<CompactService> compactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CompactHistoryViewRecordPresenter_Factory(
        compactHistoryViewRecordPresenterMembersInjector,
        compactHistoryViewRecordViewProvider,
        compactServiceProvider,
        userStorageProvider);
  }
}
