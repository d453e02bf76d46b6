/*
 * Lets Dagger build CompactSurrenderPresenter instances. One provider is held for each presenter
 * constructor argument, next to a members injector. On every get call the factory asks each
 * provider for a value, constructs a new presenter with them, and returns it after member
 * injection. The factory itself caches nothing, so any reuse of the view, service or storage
 * objects comes from the providers supplied. create wraps the constructor so callers can obtain
 * the factory through its Factory interface.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSurrenderView;

public final class CompactSurrenderPresenter_Factory
    implements Factory<CompactSurrenderPresenter> {
  private final MembersInjector<CompactSurrenderPresenter>
      compactSurrenderPresenterMembersInjector;
  private final Provider<ICompactSurrenderView> iCompactSurrenderViewProvider;
  private final Provider<CompactService> mCompactServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public CompactSurrenderPresenter_Factory(
      MembersInjector<CompactSurrenderPresenter>
          compactSurrenderPresenterMembersInjector,
      Provider<ICompactSurrenderView> iCompactSurrenderViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // Assertions are off unless the JVM enables them, so these checks may not run. A null argument
    // would then only fail as a NullPointerException inside get.
    assert compactSurrenderPresenterMembersInjector != null;
    this.compactSurrenderPresenterMembersInjector =
        compactSurrenderPresenterMembersInjector;
    assert iCompactSurrenderViewProvider != null;
    this.iCompactSurrenderViewProvider = iCompactSurrenderViewProvider;
    assert mCompactServiceProvider != null;
    this.mCompactServiceProvider = mCompactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CompactSurrenderPresenter get() {
    // The presenter constructor takes the view first, the service second and the storage third.
    // Its body assigns the fields in a different order, which does not matter here because each
    // argument has a distinct type.
    return MembersInjectors.injectMembers(
        compactSurrenderPresenterMembersInjector,
        new CompactSurrenderPresenter(
            iCompactSurrenderViewProvider.get(),
            mCompactServiceProvider.get(),
            userStorageProvider.get()));
  }

  public static Factory<CompactSurrenderPresenter> create(
      MembersInjector<CompactSurrenderPresenter>
          compactSurrenderPresenterMembersInjector,
      Provider<ICompactSurrenderView> iCompactSurrenderViewProvider,
      Provider<CompactService> mCompactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CompactSurrenderPresenter_Factory(
        compactSurrenderPresenterMembersInjector,
        iCompactSurrenderViewProvider,
        mCompactServiceProvider,
        userStorageProvider);
  }
}
