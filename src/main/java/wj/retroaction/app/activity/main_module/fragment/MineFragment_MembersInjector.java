/*
 * Fills a MineFragment's user-storage and presenter fields from providers supplied at
 * construction. create only wraps the constructor. injectMembers pulls one value from each
 * provider on every call, storage first and then presenter, so non-caching providers hand out
 * fresh objects on each injection. The two static methods set a single field from a provider the
 * caller passes, with no injector instance needed.
 */
package wj.retroaction.app.activity.main_module.fragment;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.main_module.presenter.mine.MinePresenter;

@SuppressWarnings("all")
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<UserStorage> mUserStorageProvider;

  private final Provider<MinePresenter> mMinePresenterProvider;

  public MineFragment_MembersInjector(
      Provider<UserStorage> mUserStorageProvider,
      Provider<MinePresenter> mMinePresenterProvider) {
    // assert only checks when assertions are enabled; otherwise a null provider is stored and
    // fails with NullPointerException at injection time.
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
    assert mMinePresenterProvider != null;
    this.mMinePresenterProvider = mMinePresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<UserStorage> mUserStorageProvider,
      Provider<MinePresenter> mMinePresenterProvider) {
    return new MineFragment_MembersInjector(mUserStorageProvider, mMinePresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStorage = mUserStorageProvider.get();
    instance.mMinePresenter = mMinePresenterProvider.get();
  }

  public static void injectMUserStorage(MineFragment instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMMinePresenter(MineFragment instance, Provider<MinePresenter> mMinePresenterProvider) {
    instance.mMinePresenter = mMinePresenterProvider.get();
  }
}
