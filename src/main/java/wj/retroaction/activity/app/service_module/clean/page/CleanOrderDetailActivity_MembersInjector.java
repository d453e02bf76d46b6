/*
 * Sets the activity's two injected fields, the presenter and the user storage, from their
 * providers, through injectMembers or the static per-field setters.
 */
package wj.retroaction.activity.app.service_module.clean.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.clean.presenter.CleanOrderDetailPresenter;

public final class CleanOrderDetailActivity_MembersInjector implements MembersInjector<CleanOrderDetailActivity> {
  private final Provider<CleanOrderDetailPresenter> mCleanOrderDetailPresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public CleanOrderDetailActivity_MembersInjector(
      Provider<CleanOrderDetailPresenter> mCleanOrderDetailPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert mCleanOrderDetailPresenterProvider != null;
    this.mCleanOrderDetailPresenterProvider = mCleanOrderDetailPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<CleanOrderDetailActivity> create(
      Provider<CleanOrderDetailPresenter> mCleanOrderDetailPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new CleanOrderDetailActivity_MembersInjector(
        mCleanOrderDetailPresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(CleanOrderDetailActivity instance) {
    // A null target fails at once with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() anew, so whether instances are shared depends on each provider's
    // scope.
    instance.mCleanOrderDetailPresenter = mCleanOrderDetailPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  /**
   * Sets the presenter alone on an existing activity, without touching the storage field.
   */
  public static void injectMCleanOrderDetailPresenter(
      CleanOrderDetailActivity instance,
      Provider<CleanOrderDetailPresenter> mCleanOrderDetailPresenterProvider) {
    instance.mCleanOrderDetailPresenter = mCleanOrderDetailPresenterProvider.get();
  }

  public static void injectMUserStorage(
      CleanOrderDetailActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
