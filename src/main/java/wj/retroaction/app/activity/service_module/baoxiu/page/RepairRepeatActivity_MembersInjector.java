/*
 * Fills the injectable fields of a RepairRepeatActivity from Dagger providers. One
 * BaoXiuEvaluatePresenter provider feeds two fields, and a second provider supplies UserStorage.
 * The providers are captured once at construction, directly or through create, and injectMembers
 * pulls from them each time it is called on an activity. Each static inject method sets one field
 * from a provider the caller passes in, without the null check that injectMembers does.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.presenter.BaoXiuEvaluatePresenter;

public final class RepairRepeatActivity_MembersInjector implements MembersInjector<RepairRepeatActivity> {
  /**
   * One provider serves both presenter fields of the activity, mBaoXiuEvaluatePresenter and
   * baoXiuEvaluatePresenter.
   */
  private final Provider<BaoXiuEvaluatePresenter>
      baoXiuEvaluatePresenterAndMBaoXiuEvaluatePresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public RepairRepeatActivity_MembersInjector(
      Provider<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterAndMBaoXiuEvaluatePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // Java assertions only run when enabled, so in a normal run a null provider is not caught here
    // but at its first get() during injection.
    assert baoXiuEvaluatePresenterAndMBaoXiuEvaluatePresenterProvider != null;
    this.baoXiuEvaluatePresenterAndMBaoXiuEvaluatePresenterProvider =
        baoXiuEvaluatePresenterAndMBaoXiuEvaluatePresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<RepairRepeatActivity> create(
      Provider<BaoXiuEvaluatePresenter> baoXiuEvaluatePresenterAndMBaoXiuEvaluatePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new RepairRepeatActivity_MembersInjector(
        baoXiuEvaluatePresenterAndMBaoXiuEvaluatePresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(RepairRepeatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per field, so whether the two presenter fields end up holding the same
    // object depends on how the provider is scoped.
    instance.mBaoXiuEvaluatePresenter =
        baoXiuEvaluatePresenterAndMBaoXiuEvaluatePresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
    instance.baoXiuEvaluatePresenter =
        baoXiuEvaluatePresenterAndMBaoXiuEvaluatePresenterProvider.get();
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
