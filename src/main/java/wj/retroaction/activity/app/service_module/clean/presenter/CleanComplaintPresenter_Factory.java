/*
 * Builds CleanComplaintPresenter instances for the dependency injection graph. create wraps a
 * members injector and three providers in a factory. Each get() call asks the providers for the
 * view, the service and the user storage, in that order, and builds a presenter from them. It then
 * runs the members injector on that presenter before returning it. The factory holds no presenter,
 * so every get() constructs a new one.
 */
package wj.retroaction.activity.app.service_module.clean.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.clean.retrofit.CleanService;
import wj.retroaction.activity.app.service_module.clean.view.ICleanComplaintView;

public final class CleanComplaintPresenter_Factory implements Factory<CleanComplaintPresenter> {
  /**
   * Applied after construction to fill any injectable fields or methods of the presenter.
   */
  private final MembersInjector<CleanComplaintPresenter> cleanComplaintPresenterMembersInjector;
  private final Provider<ICleanComplaintView> cleanComplaintViewProvider;
  private final Provider<CleanService> cleanServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public CleanComplaintPresenter_Factory(
      MembersInjector<CleanComplaintPresenter> cleanComplaintPresenterMembersInjector,
      Provider<ICleanComplaintView> cleanComplaintViewProvider,
      Provider<CleanService> cleanServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null argument is stored
    // and only fails once get() uses it.
    assert cleanComplaintPresenterMembersInjector != null;
    this.cleanComplaintPresenterMembersInjector = cleanComplaintPresenterMembersInjector;
    assert cleanComplaintViewProvider != null;
    this.cleanComplaintViewProvider = cleanComplaintViewProvider;
    assert cleanServiceProvider != null;
    this.cleanServiceProvider = cleanServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CleanComplaintPresenter get() {
    // Constructor injection comes first and member injection second, so member-injected values are
    // not yet available while the constructor runs.
    return MembersInjectors.injectMembers(
        cleanComplaintPresenterMembersInjector,
        new CleanComplaintPresenter(
            cleanComplaintViewProvider.get(),
            cleanServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<CleanComplaintPresenter> create(
      MembersInjector<CleanComplaintPresenter> cleanComplaintPresenterMembersInjector,
      Provider<ICleanComplaintView> cleanComplaintViewProvider,
      Provider<CleanService> cleanServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CleanComplaintPresenter_Factory(
        cleanComplaintPresenterMembersInjector,
        cleanComplaintViewProvider,
        cleanServiceProvider,
        userStorageProvider);
  }
}
