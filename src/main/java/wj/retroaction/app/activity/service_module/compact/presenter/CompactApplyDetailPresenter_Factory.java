/*
 * Dagger Factory that builds CompactApplyDetailPresenter. It keeps one Provider for each
 * constructor argument plus a MembersInjector. get() pulls a value from every provider, calls the
 * constructor, and then runs member injection on the new presenter. create() is the static entry
 * point that wraps the same four arguments in a new factory.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactApplyDetailView;

public final class CompactApplyDetailPresenter_Factory implements Factory<CompactApplyDetailPresenter> {
  /**
   * This runs in get() after the constructor, so any field or method injection sees an
   * already-built presenter.
   */
  private final MembersInjector<CompactApplyDetailPresenter> compactApplyDetailPresenterMembersInjector;

  private final Provider<ICompactApplyDetailView> mApplyDetailViewProvider;

  private final Provider<CompactService> compactServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  public CompactApplyDetailPresenter_Factory(
      MembersInjector<CompactApplyDetailPresenter> compactApplyDetailPresenterMembersInjector,
      Provider<ICompactApplyDetailView> mApplyDetailViewProvider,
      Provider<CompactService> compactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These asserts are evaluated only when Java assertions are enabled at runtime.
    assert compactApplyDetailPresenterMembersInjector != null;
    this.compactApplyDetailPresenterMembersInjector = compactApplyDetailPresenterMembersInjector;
    assert mApplyDetailViewProvider != null;
    this.mApplyDetailViewProvider = mApplyDetailViewProvider;
    assert compactServiceProvider != null;
    this.compactServiceProvider = compactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CompactApplyDetailPresenter get() {
    // Each call builds a new presenter; whether the view, service and storage are shared depends
    // on how their providers were bound.
    return MembersInjectors.injectMembers(
        compactApplyDetailPresenterMembersInjector,
        new CompactApplyDetailPresenter(
            mApplyDetailViewProvider.get(),
            compactServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * This takes the same arguments, in the same order, as the public constructor it forwards to.
   */
  public static Factory<CompactApplyDetailPresenter> create(
      MembersInjector<CompactApplyDetailPresenter> compactApplyDetailPresenterMembersInjector,
      Provider<ICompactApplyDetailView> mApplyDetailViewProvider,
      Provider<CompactService> compactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CompactApplyDetailPresenter_Factory(
      compactApplyDetailPresenterMembersInjector, mApplyDetailViewProvider, compactServiceProvider, userStorageProvider);
  }
}
