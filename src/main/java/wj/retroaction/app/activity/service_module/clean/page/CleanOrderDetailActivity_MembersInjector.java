/*
 * Dagger members injector that sets the activity's two @Inject fields from providers.
 * injectMembers rejects a null instance and then fills both fields, while each static inject
 * method sets one field. The constructor, also reached through create, asserts both providers are
 * non-null, which is checked only when assertions are enabled. Every field write takes a fresh
 * get() from its provider, so whether the presenter is shared depends on that provider's binding.
 */
package wj.retroaction.app.activity.service_module.clean.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.clean.presenter.CleanOrderDetailPresenter;

public final class CleanOrderDetailActivity_MembersInjector
    implements MembersInjector<CleanOrderDetailActivity> {
  private final Provider<CleanOrderDetailPresenter> mCleanOrderDetailPresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public CleanOrderDetailActivity_MembersInjector(
      Provider<CleanOrderDetailPresenter> mCleanOrderDetailPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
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
    if (instance == null) {
      // Fails with a clear message before any field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCleanOrderDetailPresenter = mCleanOrderDetailPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMCleanOrderDetailPresenter(
      CleanOrderDetailActivity instance, Provider<CleanOrderDetailPresenter> mCleanOrderDetailPresenterProvider) {
    instance.mCleanOrderDetailPresenter = mCleanOrderDetailPresenterProvider.get();
  }

  public static void injectMUserStorage(
      CleanOrderDetailActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
