/*
 * Dagger members injector for RepairRepeatActivity that fills its three @Inject fields from two
 * providers. injectMembers asks the presenter provider twice, once for mBaoXiuEvaluatePresenter
 * and once for baoXiuEvaluatePresenter, so whether both fields share one instance depends on that
 * provider. The user storage provider fills mUserStorage. Each static inject method sets one field
 * from a provider the caller supplies.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.presenter.BaoXiuEvaluatePresenter;

public final class RepairRepeatActivity_MembersInjector
    implements MembersInjector<RepairRepeatActivity> {
  private final Provider<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public RepairRepeatActivity_MembersInjector(
      Provider<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null provider is
    // stored and fails at its first get().
    assert baoXiuEvaluatePresenterProvider != null;
    this.baoXiuEvaluatePresenterProvider = baoXiuEvaluatePresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<RepairRepeatActivity> create(
      Provider<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new RepairRepeatActivity_MembersInjector(
        baoXiuEvaluatePresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(RepairRepeatActivity instance) {
    // A null target is rejected before any provider is queried, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBaoXiuEvaluatePresenter = baoXiuEvaluatePresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
    instance.baoXiuEvaluatePresenter = baoXiuEvaluatePresenterProvider.get();
  }

  public static void injectMBaoXiuEvaluatePresenter(
      RepairRepeatActivity instance,
      Provider<BaoXiuEvaluatePresenter> mBaoXiuEvaluatePresenterProvider) {
    instance.mBaoXiuEvaluatePresenter = mBaoXiuEvaluatePresenterProvider.get();
  }

  public static void injectMUserStorage(
      RepairRepeatActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectBaoXiuEvaluatePresenter(
      RepairRepeatActivity instance,
      Provider<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterProvider) {
    instance.baoXiuEvaluatePresenter = baoXiuEvaluatePresenterProvider.get();
  }
}
