/*
 * Dagger factory for CleanComplaintPresenter. create wraps the injector and the three providers in
 * a new factory. Each get call asks every provider for a fresh value, constructs a presenter from
 * the view, service and user storage, and then runs the members injector on it before returning
 * it. Nothing is cached, so every get call yields a distinct presenter.
 */
package wj.retroaction.app.activity.service_module.clean.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.clean.retrofit.CleanService;
import wj.retroaction.app.activity.service_module.clean.view.ICleanComplaintView;

public final class CleanComplaintPresenter_Factory implements Factory<CleanComplaintPresenter> {
  private final MembersInjector<CleanComplaintPresenter> cleanComplaintPresenterMembersInjector;
  private final Provider<ICleanComplaintView> cleanComplaintViewProvider;
  private final Provider<CleanService> cleanServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public CleanComplaintPresenter_Factory(
      MembersInjector<CleanComplaintPresenter> cleanComplaintPresenterMembersInjector,
      Provider<ICleanComplaintView> cleanComplaintViewProvider,
      Provider<CleanService> cleanServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These null checks run only when JVM assertions are enabled. Without them, a null provider
    // fails later, when get dereferences it.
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
    // Constructor injection happens first and member injection second, so injected fields are
    // still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        cleanComplaintPresenterMembersInjector,
        new CleanComplaintPresenter(
            cleanComplaintViewProvider.get(),
            cleanServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Static entry point that only forwards its arguments to the constructor.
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
