/*
 * Dagger members injector that fills the evaluation screen's two injected fields, its presenter
 * and user storage, from providers. The constructor checks both providers with assertions, which
 * run only when assertions are enabled. injectMembers rejects a null target with an exception and
 * then takes one value from each provider on every call. The static methods set a single field
 * each from the provider they are given.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.presenter.BaoXiuEvaluatePresenter;

public final class BaoXiuEvaluateActivity_MembersInjector implements MembersInjector<BaoXiuEvaluateActivity> {
  private final Provider<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public BaoXiuEvaluateActivity_MembersInjector(
      Provider<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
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
    // Whether get() returns a new or a shared instance depends on how the provider is scoped.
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
