/*
 * Dagger members injector that fills the two injected fields of RepairSubmitActivity, mUserStorage
 * and mBaoXiuSubmitPresenter, from the providers it is built with. create wraps the constructor.
 * injectMembers sets both fields in one call, while the two static inject methods each set one
 * field from a provider passed in.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.baoxiu.presenter.BaoXiuSubmitPresenter;

public final class RepairSubmitActivity_MembersInjector implements MembersInjector<RepairSubmitActivity> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<BaoXiuSubmitPresenter> mBaoXiuSubmitPresenterProvider;

  public RepairSubmitActivity_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<BaoXiuSubmitPresenter> mBaoXiuSubmitPresenterProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and only fails later, on get().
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
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so what the activity receives depends on how each provider
    // is bound.
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mBaoXiuSubmitPresenter = mBaoXiuSubmitPresenterProvider.get();
  }

  public static void injectMUserStorage(
      RepairSubmitActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMBaoXiuSubmitPresenter(
      RepairSubmitActivity instance, Provider<BaoXiuSubmitPresenter> mBaoXiuSubmitPresenterProvider) {
    instance.mBaoXiuSubmitPresenter = mBaoXiuSubmitPresenterProvider.get();
  }
}
