/*
 * Fills a RepairSubmitActivity's UserStorage and BaoXiuSubmitPresenter fields from two Dagger
 * providers held since construction. injectMembers rejects a null activity and then sets both
 * fields in one call. Each static method sets one field from a provider passed in.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.baoxiu.presenter.BaoXiuSubmitPresenter;

public final class RepairSubmitActivity_MembersInjector implements MembersInjector<RepairSubmitActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<BaoXiuSubmitPresenter> mBaoXiuSubmitPresenterProvider;

  public RepairSubmitActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<BaoXiuSubmitPresenter> mBaoXiuSubmitPresenterProvider) {
    // Assertions are off unless enabled, so a null provider usually slips past here and fails at
    // the first get() inside injectMembers.
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mBaoXiuSubmitPresenterProvider != null;
    this.mBaoXiuSubmitPresenterProvider = mBaoXiuSubmitPresenterProvider;
  }

  public static MembersInjector<RepairSubmitActivity> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<BaoXiuSubmitPresenter> mBaoXiuSubmitPresenterProvider) {
    return new RepairSubmitActivity_MembersInjector(
        mUserStorageProvider, mBaoXiuSubmitPresenterProvider);
  }

  @Override
  public void injectMembers(RepairSubmitActivity instance) {
    // The check runs before any field is touched, so a null activity never gets a partial
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked afresh on every call, so injecting the same activity twice replaces
    // the earlier objects unless the providers are scoped to return the same ones.
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mBaoXiuSubmitPresenter = mBaoXiuSubmitPresenterProvider.get();
  }

  public static void injectMUserStorage(
      RepairSubmitActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMBaoXiuSubmitPresenter(
      RepairSubmitActivity instance,
      Provider<BaoXiuSubmitPresenter> mBaoXiuSubmitPresenterProvider) {
    instance.mBaoXiuSubmitPresenter = mBaoXiuSubmitPresenterProvider.get();
  }
}
