/*
 * Builds CleanProgressPresenter instances for Dagger: each get() pulls a view, a CleanService and
 * a UserStorage from its three providers and passes them to the presenter constructor. It then
 * hands the new object to the members injector for any field or method injection, so constructor
 * injection always completes before member injection.
 */
package wj.retroaction.activity.app.service_module.clean.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.clean.retrofit.CleanService;
import wj.retroaction.activity.app.service_module.clean.view.ICleanProgressView;

public final class CleanProgressPresenter_Factory implements Factory<CleanProgressPresenter> {
  private final MembersInjector<CleanProgressPresenter> cleanProgressPresenterMembersInjector;
  private final Provider<ICleanProgressView> cleanProgressViewProvider;
  private final Provider<CleanService> cleanServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  /**
   * Java asserts run only when assertions are enabled, so in a normal run a null argument is
   * stored as is and fails only later, when get() calls it.
   */
  public CleanProgressPresenter_Factory(MembersInjector<CleanProgressPresenter> cleanProgressPresenterMembersInjector, Provider<ICleanProgressView> cleanProgressViewProvider, Provider<CleanService> cleanServiceProvider, Provider<UserStorage> userStorageProvider) {  
    assert cleanProgressPresenterMembersInjector != null;
    this.cleanProgressPresenterMembersInjector = cleanProgressPresenterMembersInjector;
    assert cleanProgressViewProvider != null;
    this.cleanProgressViewProvider = cleanProgressViewProvider;
    assert cleanServiceProvider != null;
    this.cleanServiceProvider = cleanServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CleanProgressPresenter get() {  
    // A new presenter is built on every call; whether the view, service or storage are shared
    // across calls depends only on what the providers return.
    return MembersInjectors.injectMembers(cleanProgressPresenterMembersInjector, new CleanProgressPresenter(cleanProgressViewProvider.get(), cleanServiceProvider.get(), userStorageProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<CleanProgressPresenter> create(MembersInjector<CleanProgressPresenter> cleanProgressPresenterMembersInjector, Provider<ICleanProgressView> cleanProgressViewProvider, Provider<CleanService> cleanServiceProvider, Provider<UserStorage> userStorageProvider) {  
    return new CleanProgressPresenter_Factory(cleanProgressPresenterMembersInjector, cleanProgressViewProvider, cleanServiceProvider, userStorageProvider);
  }
}
