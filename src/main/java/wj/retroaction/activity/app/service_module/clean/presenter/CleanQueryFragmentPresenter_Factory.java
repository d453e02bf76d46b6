/*
 * Supplies CleanQueryFragmentPresenter objects to Dagger's graph. get() reads one value from each
 * of its three providers in the order view, service, storage and calls the presenter constructor
 * with them. It then runs the members injector on the result, which MembersInjectors.injectMembers
 * returns. The factory holds no state beyond the four final references set at construction.
 */
package wj.retroaction.activity.app.service_module.clean.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.clean.retrofit.CleanService;
import wj.retroaction.activity.app.service_module.clean.view.ICleanQueryFragmentView;

public final class CleanQueryFragmentPresenter_Factory implements Factory<CleanQueryFragmentPresenter> {
  private final MembersInjector<CleanQueryFragmentPresenter> cleanQueryFragmentPresenterMembersInjector;
  private final Provider<ICleanQueryFragmentView> cleanQueryFragmentViewProvider;
  private final Provider<CleanService> cleanServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  /**
   * These asserts guard against null only when the JVM has assertions enabled; otherwise a null
   * provider is kept and surfaces as a NullPointerException on the first get().
   */
  public CleanQueryFragmentPresenter_Factory(MembersInjector<CleanQueryFragmentPresenter> cleanQueryFragmentPresenterMembersInjector, Provider<ICleanQueryFragmentView> cleanQueryFragmentViewProvider, Provider<CleanService> cleanServiceProvider, Provider<UserStorage> userStorageProvider) {  
    assert cleanQueryFragmentPresenterMembersInjector != null;
    this.cleanQueryFragmentPresenterMembersInjector = cleanQueryFragmentPresenterMembersInjector;
    assert cleanQueryFragmentViewProvider != null;
    this.cleanQueryFragmentViewProvider = cleanQueryFragmentViewProvider;
    assert cleanServiceProvider != null;
    this.cleanServiceProvider = cleanServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CleanQueryFragmentPresenter get() {  
    // Every call constructs a fresh presenter, so callers that need one shared instance must keep
    // the returned object themselves.
    return MembersInjectors.injectMembers(cleanQueryFragmentPresenterMembersInjector, new CleanQueryFragmentPresenter(cleanQueryFragmentViewProvider.get(), cleanServiceProvider.get(), userStorageProvider.get()));
  }

  /**
   * Same as calling the constructor, but returned as the Factory interface type.
   */
  public static Factory<CleanQueryFragmentPresenter> create(MembersInjector<CleanQueryFragmentPresenter> cleanQueryFragmentPresenterMembersInjector, Provider<ICleanQueryFragmentView> cleanQueryFragmentViewProvider, Provider<CleanService> cleanServiceProvider, Provider<UserStorage> userStorageProvider) {  
    return new CleanQueryFragmentPresenter_Factory(cleanQueryFragmentPresenterMembersInjector, cleanQueryFragmentViewProvider, cleanServiceProvider, userStorageProvider);
  }
}
