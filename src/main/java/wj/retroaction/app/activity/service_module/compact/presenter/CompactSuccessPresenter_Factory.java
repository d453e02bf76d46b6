/*
 * Lets Dagger build CompactSuccessPresenter instances. The constructor stores one provider for
 * each presenter constructor argument, plus a members injector. Each get call pulls a value from
 * every provider, constructs a new presenter, and runs it through the members injector before
 * returning it. Whether repeated calls share a view, service or storage object depends on the
 * providers passed in, not on this class. create is a static shortcut that takes the same four
 * arguments in the same order as the constructor.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSuccessView;

public final class CompactSuccessPresenter_Factory implements Factory<CompactSuccessPresenter> {
  private final MembersInjector<CompactSuccessPresenter> compactSuccessPresenterMembersInjector;
  private final Provider<ICompactSuccessView> mICompactSuccessViewProvider;
  private final Provider<CompactService> compactServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public CompactSuccessPresenter_Factory(
      MembersInjector<CompactSuccessPresenter> compactSuccessPresenterMembersInjector,
      Provider<ICompactSuccessView> mICompactSuccessViewProvider,
      Provider<CompactService> compactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These null checks run only when the JVM has assertions enabled. Without them, a null
    // provider goes unnoticed until get dereferences it and throws NullPointerException.
    assert compactSuccessPresenterMembersInjector != null;
    this.compactSuccessPresenterMembersInjector = compactSuccessPresenterMembersInjector;
    assert mICompactSuccessViewProvider != null;
    this.mICompactSuccessViewProvider = mICompactSuccessViewProvider;
    assert compactServiceProvider != null;
    this.compactServiceProvider = compactServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public CompactSuccessPresenter get() {
    // Providers are read in the presenter constructor's order of view, service and storage. The
    // three types differ, so a swapped argument fails to compile rather than wiring the wrong
    // object.
    return MembersInjectors.injectMembers(
        compactSuccessPresenterMembersInjector,
        new CompactSuccessPresenter(
            mICompactSuccessViewProvider.get(),
            compactServiceProvider.get(),
            userStorageProvider.get()));
  }

  public static Factory<CompactSuccessPresenter> create(
      MembersInjector<CompactSuccessPresenter> compactSuccessPresenterMembersInjector,
      Provider<ICompactSuccessView> mICompactSuccessViewProvider,
      Provider<CompactService> compactServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new CompactSuccessPresenter_Factory(
        compactSuccessPresenterMembersInjector,
        mICompactSuccessViewProvider,
        compactServiceProvider,
        userStorageProvider);
  }
}
