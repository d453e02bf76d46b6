/*
 * Dagger Factory for CompactDetailHistoryPresenter. It holds Providers for the history view, the
 * service and the user storage, plus a MembersInjector. get() builds the presenter by calling its
 * package-private constructor, which works because the factory shares its package, and then runs
 * member injection. create() is a static shortcut that returns a factory wired with the same four
 * inputs.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactDetailHistoryView;

public final class CompactDetailHistoryPresenter_Factory implements Factory<CompactDetailHistoryPresenter> {
  /**
   * get() applies this to each new presenter after construction.
   */
  private final MembersInjector<CompactDetailHistoryPresenter> compactDetailHistoryPresenterMembersInjector;

  /**
   * This supplies the ICompactDetailHistoryView that the presenter's callbacks and getView use.
   */
  private final Provider<ICompactDetailHistoryView> mICompactDetailHistoryViewProvider;

  private final Provider<CompactService> mCompactServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  public CompactDetailHistoryPresenter_Factory(
      MembersInjector<CompactDetailHistoryPresenter> compactDetailHistoryPresenterMembersInjector,
      Provider<ICompactDetailHistoryView> mICompactDetailHistoryViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // The asserts guard each argument only when assertions are enabled.
    assert compactDetailHistoryPresenterMembersInjector != null;
    this.compactDetailHistoryPresenterMembersInjector = compactDetailHistoryPresenterMembersInjector;
    assert mICompactDetailHistoryViewProvider != null;
    this.mICompactDetailHistoryViewProvider = mICompactDetailHistoryViewProvider;
    assert mCompactServiceProvider != null;
    this.mCompactServiceProvider = mCompactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CompactDetailHistoryPresenter get() {
    // Providers are read in constructor order: view, service, then storage.
    return MembersInjectors.injectMembers(
        compactDetailHistoryPresenterMembersInjector,
        new CompactDetailHistoryPresenter(
            mICompactDetailHistoryViewProvider.get(),
            mCompactServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * This wraps the arguments in a new factory without resolving any provider.
   */
  public static Factory<CompactDetailHistoryPresenter> create(
      MembersInjector<CompactDetailHistoryPresenter> compactDetailHistoryPresenterMembersInjector,
      Provider<ICompactDetailHistoryView> mICompactDetailHistoryViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CompactDetailHistoryPresenter_Factory(
      compactDetailHistoryPresenterMembersInjector, mICompactDetailHistoryViewProvider, mCompactServiceProvider, userStorageProvider);
  }
}
