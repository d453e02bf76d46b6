/*
 * Sets BaoXiuEvaluateActivity's two @Inject fields, the presenter and the UserStorage, from
 * providers given at construction. injectMembers rejects a null activity and then assigns both
 * fields, while the static inject methods each set one field on an existing instance.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.presenter.BaoXiuEvaluatePresenter;

public final class BaoXiuEvaluateActivity_MembersInjector implements
    MembersInjector<BaoXiuEvaluateActivity> {
  private final Provider<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public BaoXiuEvaluateActivity_MembersInjector(
      Provider<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts run only when JVM assertions are enabled; without them, a null provider fails
    // later at get.
    assert baoXiuEvaluatePresenterProvider != null;
    this.baoXiuEvaluatePresenterProvider = baoXiuEvaluatePresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<BaoXiuEvaluateActivity> create(
      Provider<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new BaoXiuEvaluateActivity_MembersInjector(
        baoXiuEvaluatePresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(BaoXiuEvaluateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get asks its provider again, so whether the activity receives a shared or a new
    // instance depends on how the provider is scoped.
    instance.baoXiuEvaluatePresenter = baoXiuEvaluatePresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectBaoXiuEvaluatePresenter(
      BaoXiuEvaluateActivity instance,
      Provider<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterProvider) {
    instance.baoXiuEvaluatePresenter = baoXiuEvaluatePresenterProvider.get();
  }

  public static void injectMUserStorage(
      BaoXiuEvaluateActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
