/*
 * Builds CleanOrderDetailPresenter instances for the dependency injection graph. create stores a
 * members injector and providers for the view, the service and the user storage. Each get() takes
 * one value from each provider, constructs the presenter with them and then passes it through the
 * members injector before returning it. No presenter is cached here, so repeated get() calls give
 * separate instances.
 */
package wj.retroaction.activity.app.service_module.clean.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.clean.retrofit.CleanService;
import wj.retroaction.activity.app.service_module.clean.view.ICleanOrderDetailView;

public final class CleanOrderDetailPresenter_Factory
    implements Factory<CleanOrderDetailPresenter> {
  /**
   * Runs on each newly constructed presenter to set anything injected outside the constructor.
   */
  private final MembersInjector<CleanOrderDetailPresenter>
      cleanOrderDetailPresenterMembersInjector;
  private final Provider<ICleanOrderDetailView> cleanOrderDetailViewProvider;
  private final Provider<CleanService> cleanServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public CleanOrderDetailPresenter_Factory(
      MembersInjector<CleanOrderDetailPresenter> cleanOrderDetailPresenterMembersInjector,
      Provider<ICleanOrderDetailView> cleanOrderDetailViewProvider,
      Provider<CleanService> cleanServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // Null checks only take effect with assertions enabled; without them a null provider surfaces
    // as a NullPointerException inside get().
    assert cleanOrderDetailPresenterMembersInjector != null;
    this.cleanOrderDetailPresenterMembersInjector = cleanOrderDetailPresenterMembersInjector;
    assert cleanOrderDetailViewProvider != null;
    this.cleanOrderDetailViewProvider = cleanOrderDetailViewProvider;
    assert cleanServiceProvider != null;
    this.cleanServiceProvider = cleanServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CleanOrderDetailPresenter get() {
    // Provider values are read in constructor-parameter order, and member injection runs only on
    // the fully constructed object.
    return MembersInjectors.injectMembers(
        cleanOrderDetailPresenterMembersInjector,
        new CleanOrderDetailPresenter(
            cleanOrderDetailViewProvider.get(),
            cleanServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Same effect as calling the constructor, but typed as Factory so callers depend only on the
   * interface.
   */
  public static Factory<CleanOrderDetailPresenter> create(
      MembersInjector<CleanOrderDetailPresenter> cleanOrderDetailPresenterMembersInjector,
      Provider<ICleanOrderDetailView> cleanOrderDetailViewProvider,
      Provider<CleanService> cleanServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CleanOrderDetailPresenter_Factory(
        cleanOrderDetailPresenterMembersInjector,
        cleanOrderDetailViewProvider,
        cleanServiceProvider,
        userStorageProvider);
  }
}
