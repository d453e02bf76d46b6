/*
 * Builds CompactRenewPresenter for Dagger. It keeps one Provider for each constructor argument
 * plus a MembersInjector. Each get call makes a fresh presenter from the providers' current values
 * and runs member injection on it. The static create method builds the same factory as the
 * constructor.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactRenewView;

public final class CompactRenewPresenter_Factory implements Factory<CompactRenewPresenter> {
  private final MembersInjector<CompactRenewPresenter> compactRenewPresenterMembersInjector;
  private final Provider<ICompactRenewView> mCompactRenewViewProvider;
  private final Provider<CompactService> mCompactServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public CompactRenewPresenter_Factory(
      MembersInjector<CompactRenewPresenter> compactRenewPresenterMembersInjector,
      Provider<ICompactRenewView> mCompactRenewViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These checks run only when Java assertions are enabled; without them a null argument is
    // stored silently and fails only when get first uses it.
    assert compactRenewPresenterMembersInjector != null;
    this.compactRenewPresenterMembersInjector = compactRenewPresenterMembersInjector;
    assert mCompactRenewViewProvider != null;
    this.mCompactRenewViewProvider = mCompactRenewViewProvider;
    assert mCompactServiceProvider != null;
    this.mCompactServiceProvider = mCompactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CompactRenewPresenter get() {
    // The providers are read in the constructor's parameter order: view, then service, then
    // storage. MembersInjectors.injectMembers applies the injector to the new instance and returns
    // it, so each call gives a separate presenter.
    return MembersInjectors.injectMembers(
        compactRenewPresenterMembersInjector,
        new CompactRenewPresenter(
            mCompactRenewViewProvider.get(),
            mCompactServiceProvider.get(),
            userStorageProvider.get()));
  }

  public static Factory<CompactRenewPresenter> create(
      MembersInjector<CompactRenewPresenter> compactRenewPresenterMembersInjector,
      Provider<ICompactRenewView> mCompactRenewViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // This is the same as calling the constructor, but it returns the Factory interface type.
    return new CompactRenewPresenter_Factory(
        compactRenewPresenterMembersInjector,
        mCompactRenewViewProvider,
        mCompactServiceProvider,
        userStorageProvider);
  }
}
