/*
 * Builds CleanOrderPresenter instances for the dependency injection graph. create returns a
 * factory holding a members injector and the view, service and user-storage providers. Each get()
 * reads the three providers, constructs the presenter, runs member injection on it and returns it.
 * Nothing is cached here, so every get() creates a new presenter.
 */
package wj.retroaction.activity.app.service_module.clean.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.clean.retrofit.CleanService;
import wj.retroaction.activity.app.service_module.clean.view.ICleanOrderView;

public final class CleanOrderPresenter_Factory implements Factory<CleanOrderPresenter> {
  /**
   * Completes each presenter after construction by injecting any members.
   */
  private final MembersInjector<CleanOrderPresenter> cleanOrderPresenterMembersInjector;
  private final Provider<ICleanOrderView> cleanOrderViewProvider;
  private final Provider<CleanService> cleanServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public CleanOrderPresenter_Factory(
      MembersInjector<CleanOrderPresenter> cleanOrderPresenterMembersInjector,
      Provider<ICleanOrderView> cleanOrderViewProvider,
      Provider<CleanService> cleanServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // Enforced only when assertions are on; otherwise null arguments are accepted and fail later
    // in get().
    assert cleanOrderPresenterMembersInjector != null;
    this.cleanOrderPresenterMembersInjector = cleanOrderPresenterMembersInjector;
    assert cleanOrderViewProvider != null;
    this.cleanOrderViewProvider = cleanOrderViewProvider;
    assert cleanServiceProvider != null;
    this.cleanServiceProvider = cleanServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CleanOrderPresenter get() {
    // The presenter is returned only after member injection, so callers never receive a partly
    // injected object.
    return MembersInjectors.injectMembers(
        cleanOrderPresenterMembersInjector,
        new CleanOrderPresenter(
            cleanOrderViewProvider.get(), cleanServiceProvider.get(), userStorageProvider.get()));
  }

  /**
   * Convenience constructor wrapper exposing only the Factory type.
   */
  public static Factory<CleanOrderPresenter> create(
      MembersInjector<CleanOrderPresenter> cleanOrderPresenterMembersInjector,
      Provider<ICleanOrderView> cleanOrderViewProvider,
      Provider<CleanService> cleanServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CleanOrderPresenter_Factory(
        cleanOrderPresenterMembersInjector,
        cleanOrderViewProvider,
        cleanServiceProvider,
        userStorageProvider);
  }
}
