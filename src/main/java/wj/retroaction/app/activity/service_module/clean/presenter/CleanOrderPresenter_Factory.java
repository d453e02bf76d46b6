/*
 * Dagger factory for CleanOrderPresenter. It keeps a members injector plus providers for the list
 * view, service and user storage. Every get call builds a new presenter from fresh provider values
 * and then applies member injection. create is the static way to obtain an instance.
 */
package wj.retroaction.app.activity.service_module.clean.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.clean.retrofit.CleanService;
import wj.retroaction.app.activity.service_module.clean.view.ICleanOrderView;

public final class CleanOrderPresenter_Factory implements Factory<CleanOrderPresenter> {
  private final MembersInjector<CleanOrderPresenter> cleanOrderPresenterMembersInjector;
  private final Provider<ICleanOrderView> cleanOrderViewProvider;
  private final Provider<CleanService> cleanServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public CleanOrderPresenter_Factory(
      MembersInjector<CleanOrderPresenter> cleanOrderPresenterMembersInjector,
      Provider<ICleanOrderView> cleanOrderViewProvider,
      Provider<CleanService> cleanServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These checks are active only with JVM assertions enabled. A null provider otherwise fails at
    // the first get.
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
    // The constructor receives the three values first, then the members injector fills any
    // injectable fields on the new presenter.
    return MembersInjectors.injectMembers(
        cleanOrderPresenterMembersInjector,
        new CleanOrderPresenter(
            cleanOrderViewProvider.get(),
            cleanServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Only forwards its arguments to the constructor.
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
