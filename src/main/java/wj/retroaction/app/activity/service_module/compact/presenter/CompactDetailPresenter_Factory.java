/*
 * Builds CompactDetailPresenter instances for dependency injection: the constructor (or the static
 * create) stores one members injector and three providers, and each get() pulls a view, a
 * CompactService and a UserStorage from those providers, passes them to the presenter's
 * constructor, then runs the members injector on the new object before returning it. No instance
 * is cached, so every get() call produces a fresh presenter and asks every provider again.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactDetailView;

public final class CompactDetailPresenter_Factory implements Factory<CompactDetailPresenter> {
  private final MembersInjector<CompactDetailPresenter> compactDetailPresenterMembersInjector;

  private final Provider<ICompactDetailView> mICompactDetailViewProvider;

  private final Provider<CompactService> mCompactServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  public CompactDetailPresenter_Factory(
      MembersInjector<CompactDetailPresenter> compactDetailPresenterMembersInjector,
      Provider<ICompactDetailView> mICompactDetailViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and only fails later when get() dereferences it.
    assert compactDetailPresenterMembersInjector != null;
    this.compactDetailPresenterMembersInjector = compactDetailPresenterMembersInjector;
    assert mICompactDetailViewProvider != null;
    this.mICompactDetailViewProvider = mICompactDetailViewProvider;
    assert mCompactServiceProvider != null;
    this.mCompactServiceProvider = mCompactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CompactDetailPresenter get() {
    // Provider order here matches the presenter constructor's parameter order: view, service,
    // storage; injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        compactDetailPresenterMembersInjector,
        new CompactDetailPresenter(
            mICompactDetailViewProvider.get(),
            mCompactServiceProvider.get(),
            userStorageProvider.get()));
  }

  public static Factory<CompactDetailPresenter> create(
      MembersInjector<CompactDetailPresenter> compactDetailPresenterMembersInjector,
      Provider<ICompactDetailView> mICompactDetailViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CompactDetailPresenter_Factory(
        compactDetailPresenterMembersInjector,
        mICompactDetailViewProvider,
        mCompactServiceProvider,
        userStorageProvider);
  }
}
