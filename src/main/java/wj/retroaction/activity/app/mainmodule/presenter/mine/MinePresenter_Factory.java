/*
 * Provider for MinePresenter. Each get() fetches a MineService, a MineView and a UserStorage from
 * their providers in that order and constructs a new MinePresenter. It then runs the members
 * injector on that instance and returns it. The providers are kept for the factory's whole life
 * and are queried again on every call.
 */
package wj.retroaction.activity.app.mainmodule.presenter.mine;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.mainmodule.retrofit.mine.MineService;
import wj.retroaction.activity.app.mainmodule.view.MineView;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;
  private final Provider<MineService> mineServiceProvider;
  private final Provider<MineView> mineViewProvider;
  private final Provider<UserStorage> userStorageProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineService> mineServiceProvider,
      Provider<MineView> mineViewProvider,
      Provider<UserStorage> userStorageProvider) {
    // Null checks happen only with JVM assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException inside get().
    assert minePresenterMembersInjector != null;
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
    assert mineViewProvider != null;
    this.mineViewProvider = mineViewProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public MinePresenter get() {
    // Constructor injection runs first and member injection second, so injected members are set
    // after the constructor has stored the service, view and storage.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector,
        new MinePresenter(
            mineServiceProvider.get(), mineViewProvider.get(), userStorageProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineService> mineServiceProvider,
      Provider<MineView> mineViewProvider,
      Provider<UserStorage> userStorageProvider) {
    return new MinePresenter_Factory(
        minePresenterMembersInjector, mineServiceProvider, mineViewProvider, userStorageProvider);
  }
}
