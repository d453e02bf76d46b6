/*
 * Makes CompactSubmitPresenter instances for Dagger. It holds a MembersInjector and Providers for
 * the view, the service and the storage. Each get call pulls fresh values from all three
 * providers, builds a new presenter with them, and runs member injection before returning it. The
 * static create method builds this factory.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSubmitView;

public final class CompactSubmitPresenter_Factory implements Factory<CompactSubmitPresenter> {
  private final MembersInjector<CompactSubmitPresenter> compactSubmitPresenterMembersInjector;
  private final Provider<ICompactSubmitView> iCompactSubmitViewProvider;
  private final Provider<CompactService> mCompactServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public CompactSubmitPresenter_Factory(
      MembersInjector<CompactSubmitPresenter> compactSubmitPresenterMembersInjector,
      Provider<ICompactSubmitView> iCompactSubmitViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // Java evaluates these asserts only with assertions enabled, so in a normal run a null
    // argument is stored and fails only when get uses it.
    assert compactSubmitPresenterMembersInjector != null;
    this.compactSubmitPresenterMembersInjector = compactSubmitPresenterMembersInjector;
    assert iCompactSubmitViewProvider != null;
    this.iCompactSubmitViewProvider = iCompactSubmitViewProvider;
    assert mCompactServiceProvider != null;
    this.mCompactServiceProvider = mCompactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CompactSubmitPresenter get() {
    // The providers are called in the constructor's order: view, service, storage. The presenter
    // is created anew on each call and returned by injectMembers after its members are injected.
    return MembersInjectors.injectMembers(
        compactSubmitPresenterMembersInjector,
        new CompactSubmitPresenter(
            iCompactSubmitViewProvider.get(),
            mCompactServiceProvider.get(),
            userStorageProvider.get()));
  }

  public static Factory<CompactSubmitPresenter> create(
      MembersInjector<CompactSubmitPresenter> compactSubmitPresenterMembersInjector,
      Provider<ICompactSubmitView> iCompactSubmitViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // This is equivalent to the constructor and exposes the result only as a Factory.
    return new CompactSubmitPresenter_Factory(
        compactSubmitPresenterMembersInjector,
        iCompactSubmitViewProvider,
        mCompactServiceProvider,
        userStorageProvider);
  }
}
