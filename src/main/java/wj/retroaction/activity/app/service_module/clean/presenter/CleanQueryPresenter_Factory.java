/*
 * Dagger factory for CleanQueryPresenter: it holds a members injector and providers for the query
 * view, CleanService and UserStorage. On each get() it constructs a presenter from the three
 * provided values, then applies member injection to it before returning it.
 */
package wj.retroaction.activity.app.service_module.clean.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.clean.retrofit.CleanService;
import wj.retroaction.activity.app.service_module.clean.view.ICleanQueryView;

public final class CleanQueryPresenter_Factory implements Factory<CleanQueryPresenter> {
  private final MembersInjector<CleanQueryPresenter> cleanQueryPresenterMembersInjector;
  private final Provider<ICleanQueryView> cleanQueryViewProvider;
  private final Provider<CleanService> cleanServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  /**
   * These assertions check for null providers only if they are enabled at runtime; without them
   * nothing is validated here.
   */
  public CleanQueryPresenter_Factory(MembersInjector<CleanQueryPresenter> cleanQueryPresenterMembersInjector, Provider<ICleanQueryView> cleanQueryViewProvider, Provider<CleanService> cleanServiceProvider, Provider<UserStorage> userStorageProvider) {  
    assert cleanQueryPresenterMembersInjector != null;
    this.cleanQueryPresenterMembersInjector = cleanQueryPresenterMembersInjector;
    assert cleanQueryViewProvider != null;
    this.cleanQueryViewProvider = cleanQueryViewProvider;
    assert cleanServiceProvider != null;
    this.cleanServiceProvider = cleanServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CleanQueryPresenter get() {  
    // The providers are asked in argument order on each call, so a provider that creates new
    // objects yields new dependencies for every presenter.
    return MembersInjectors.injectMembers(cleanQueryPresenterMembersInjector, new CleanQueryPresenter(cleanQueryViewProvider.get(), cleanServiceProvider.get(), userStorageProvider.get()));
  }

  /**
   * Static creation method mirroring the constructor, for callers that want the Factory type.
   */
  public static Factory<CleanQueryPresenter> create(MembersInjector<CleanQueryPresenter> cleanQueryPresenterMembersInjector, Provider<ICleanQueryView> cleanQueryViewProvider, Provider<CleanService> cleanServiceProvider, Provider<UserStorage> userStorageProvider) {  
    return new CleanQueryPresenter_Factory(cleanQueryPresenterMembersInjector, cleanQueryViewProvider, cleanServiceProvider, userStorageProvider);
  }
}
