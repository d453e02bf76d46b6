/*
 * Dagger members injector that fills the activity's two @Inject fields, the presenter and the user
 * storage, from providers given to create or the constructor. injectMembers throws a
 * NullPointerException for a null activity and calls get() on each provider every time it injects.
 * The static inject methods each set one field on their own. The asserts check the providers only
 * when Java assertions are enabled.
 */
package wj.retroaction.activity.app.service_module.clean.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.clean.presenter.CleanOrderPresenter;

public final class CleanOrderActivity_MembersInjector
    implements MembersInjector<CleanOrderActivity> {
  private final Provider<CleanOrderPresenter> mCleanOrderPresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public CleanOrderActivity_MembersInjector(
      Provider<CleanOrderPresenter> mCleanOrderPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() on each injection; whether it returns a shared instance depends on the
    // provider.
    instance.mCleanOrderPresenter = mCleanOrderPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMCleanOrderPresenter(
      CleanOrderActivity instance, Provider<CleanOrderPresenter> mCleanOrderPresenterProvider) {
    instance.mCleanOrderPresenter = mCleanOrderPresenterProvider.get();
  }

  public static void injectMUserStorage(
      CleanOrderActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
