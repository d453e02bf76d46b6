/*
 * Provider for HomePresenter. Each get() fetches a HomeView, a HomeService and a UserStorage from
 * their providers in that order and constructs a new HomePresenter with them. It then runs the
 * members injector on that instance and returns it. The providers are kept for the factory's whole
 * life and are queried again on every call.
 */
package wj.retroaction.activity.app.mainmodule.presenter.home;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.mainmodule.retrofit.home.HomeService;
import wj.retroaction.activity.app.mainmodule.view.HomeView;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;
  private final Provider<HomeView> homeViewProvider;
  private final Provider<HomeService> homeServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeView> homeViewProvider,
      Provider<HomeService> homeServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // Null checks happen only with JVM assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException inside get().
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert homeViewProvider != null;
    this.homeViewProvider = homeViewProvider;
    assert homeServiceProvider != null;
    this.homeServiceProvider = homeServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public HomePresenter get() {
    // Constructor injection runs first and member injection second, so injected fields and methods
    // are applied after the constructor has stored its arguments.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            homeViewProvider.get(), homeServiceProvider.get(), userStorageProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeView> homeViewProvider,
      Provider<HomeService> homeServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector, homeViewProvider, homeServiceProvider, userStorageProvider);
  }
}
