/*
 * Dagger members injector for CleanQueryActivity that sets the user storage field and then the
 * presenter field, each taken from its own Provider. injectMembers sets both on every call. The
 * two static helpers each set one field from a provider the caller supplies.
 */
package wj.retroaction.app.activity.service_module.clean.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.clean.presenter.CleanQueryPresenter;

public final class CleanQueryActivity_MembersInjector implements MembersInjector<CleanQueryActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<CleanQueryPresenter> mCleanQueryPresenterProvider;

  public CleanQueryActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<CleanQueryPresenter> mCleanQueryPresenterProvider) {
    // These asserts run only with assertions enabled. Without them, a null provider is kept and
    // fails later when injectMembers calls get().
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mCleanQueryPresenterProvider != null;
    this.mCleanQueryPresenterProvider = mCleanQueryPresenterProvider;
  }

  public static MembersInjector<CleanQueryActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<CleanQueryPresenter> mCleanQueryPresenterProvider) {
    return new CleanQueryActivity_MembersInjector(mUserStorageProvider, mCleanQueryPresenterProvider);
  }

  @Override
  public void injectMembers(CleanQueryActivity instance) {
    // Rejects a null activity before any field is written, so a failed call leaves nothing
    // half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // User storage is set before the presenter, and each field gets whatever its provider returns
    // on this call.
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mCleanQueryPresenter = mCleanQueryPresenterProvider.get();
  }

  /**
   * Sets only mUserStorage, leaving the presenter field as it is.
   */
  public static void injectMUserStorage(
      CleanQueryActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  /**
   * Sets only mCleanQueryPresenter, leaving the user storage field as it is.
   */
  public static void injectMCleanQueryPresenter(
      CleanQueryActivity instance, Provider<CleanQueryPresenter> mCleanQueryPresenterProvider) {
    instance.mCleanQueryPresenter = mCleanQueryPresenterProvider.get();
  }
}
