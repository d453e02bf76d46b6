/*
 * Fills a HomeFragment's presenter and user-storage fields from providers supplied at
 * construction. create only wraps the constructor. injectMembers pulls one value from each
 * provider on every call, presenter first and then storage, so a provider that builds new objects
 * gives the fragment fresh ones on each injection. The two static methods set a single field from
 * a provider the caller passes, with no injector instance needed.
 */
package wj.retroaction.app.activity.main_module.fragment;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.main_module.presenter.home.HomePresenter;

@SuppressWarnings("all")
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mHomePresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public HomeFragment_MembersInjector(
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // assert only checks when assertions are enabled; otherwise a null provider is stored and
    // fails with NullPointerException at injection time.
    assert mHomePresenterProvider != null;
    this.mHomePresenterProvider = mHomePresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new HomeFragment_MembersInjector(mHomePresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHomePresenter = mHomePresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMHomePresenter(HomeFragment instance, Provider<HomePresenter> mHomePresenterProvider) {
    instance.mHomePresenter = mHomePresenterProvider.get();
  }

  public static void injectMUserStorage(HomeFragment instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
