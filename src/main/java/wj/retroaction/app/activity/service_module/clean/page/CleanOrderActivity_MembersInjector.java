/*
 * Fills CleanOrderActivity's presenter and user-storage fields from the two providers passed in
 * when the injector is built. injectMembers sets both fields, and each static method sets one of
 * them.
 */
package wj.retroaction.app.activity.service_module.clean.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.clean.presenter.CleanOrderPresenter;

public final class CleanOrderActivity_MembersInjector implements MembersInjector<CleanOrderActivity> {
  private final Provider<CleanOrderPresenter> mCleanOrderPresenterProvider;
  private final Provider<UserStorage> mUserStorageProvider;

  public CleanOrderActivity_MembersInjector(
      Provider<CleanOrderPresenter> mCleanOrderPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These checks run only when assertions are enabled; with them off, a null provider fails
    // later at get().
    assert mCleanOrderPresenterProvider != null;
    this.mCleanOrderPresenterProvider = mCleanOrderPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<CleanOrderActivity> create(
      Provider<CleanOrderPresenter> mCleanOrderPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new CleanOrderActivity_MembersInjector(
        mCleanOrderPresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(CleanOrderActivity instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes work because the fields are package-private and this class is in the
    // same package.
    instance.mCleanOrderPresenter = mCleanOrderPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMCleanOrderPresenter(CleanOrderActivity instance,
      Provider<CleanOrderPresenter> mCleanOrderPresenterProvider) {
    instance.mCleanOrderPresenter = mCleanOrderPresenterProvider.get();
  }

  public static void injectMUserStorage(CleanOrderActivity instance,
      Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
