/*
 * Sets CleanQueryActivity's two injected fields, user storage first and then the presenter, from
 * their Providers. injectMembers throws NullPointerException for a null activity before touching
 * any field. The two static methods each assign one field from a caller-supplied provider without
 * that check. Each assignment calls get() once per injection.
 */
package wj.retroaction.activity.app.service_module.clean.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.clean.presenter.CleanQueryPresenter;

public final class CleanQueryActivity_MembersInjector implements MembersInjector<CleanQueryActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<CleanQueryPresenter> mCleanQueryPresenterProvider;

  public CleanQueryActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<CleanQueryPresenter> mCleanQueryPresenterProvider) {
    // The asserts only run with Java assertions enabled; otherwise a null provider would fail
    // later, at get().
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mCleanQueryPresenterProvider != null;
    this.mCleanQueryPresenterProvider = mCleanQueryPresenterProvider;
  }

  public static MembersInjector<CleanQueryActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<CleanQueryPresenter> mCleanQueryPresenterProvider) {
    return new CleanQueryActivity_MembersInjector(
        mUserStorageProvider, mCleanQueryPresenterProvider);
  }

  @Override
  public void injectMembers(CleanQueryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection asks both providers again; sharing across activities depends on their
    // scopes.
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mCleanQueryPresenter = mCleanQueryPresenterProvider.get();
  }

  /**
   * Single-field injectors; a null instance fails on the field write, not with the message above.
   */
  public static void injectMUserStorage(
      CleanQueryActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMCleanQueryPresenter(
      CleanQueryActivity instance, Provider<CleanQueryPresenter> mCleanQueryPresenterProvider) {
    instance.mCleanQueryPresenter = mCleanQueryPresenterProvider.get();
  }
}
