/*
 * Wires CompactPresenter into the injection graph. Its constructor or create() keeps a members
 * injector and three providers; get() obtains a view, a CompactService and a UserStorage, in that
 * order, passes them to the package-private presenter constructor, and runs the members injector
 * on the result. Each get() returns a new presenter.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactManageView;

public final class CompactPresenter_Factory implements Factory<CompactPresenter> {
  /**
   * Handles any remaining injection on the presenter once its constructor has run.
   */
  private final MembersInjector<CompactPresenter> compactPresenterMembersInjector;

  private final Provider<ICompactManageView> mICompactViewProvider;

  private final Provider<CompactService> mCompactServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  public CompactPresenter_Factory(
      MembersInjector<CompactPresenter> compactPresenterMembersInjector,
      Provider<ICompactManageView> mICompactViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These checks depend on JVM assertions being enabled; otherwise a null provider is kept and
    // fails at the first get().
    assert compactPresenterMembersInjector != null;
    this.compactPresenterMembersInjector = compactPresenterMembersInjector;
    assert mICompactViewProvider != null;
    this.mICompactViewProvider = mICompactViewProvider;
    assert mCompactServiceProvider != null;
    this.mCompactServiceProvider = mCompactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CompactPresenter get() {
    return MembersInjectors.injectMembers(
        compactPresenterMembersInjector,
        new CompactPresenter(
            mICompactViewProvider.get(),
            mCompactServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Static alias for the constructor.
   */
  public static Factory<CompactPresenter> create(
      MembersInjector<CompactPresenter> compactPresenterMembersInjector,
      Provider<ICompactManageView> mICompactViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CompactPresenter_Factory(
        compactPresenterMembersInjector,
        mICompactViewProvider,
        mCompactServiceProvider,
        userStorageProvider);
  }
}
