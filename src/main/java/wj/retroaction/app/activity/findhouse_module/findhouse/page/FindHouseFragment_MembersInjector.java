/*
 * Fills the two injected fields of FindHouseFragment, its presenter and its UserStorage, from
 * javax.inject Providers under Dagger's MembersInjector contract. create builds the injector from
 * both providers, and injectMembers sets both fields in one call. The two static methods each set
 * a single field, for callers that need only part of the injection. Every assignment calls get on
 * its provider, so the provider decides whether instances are shared.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHousePresenter;

public final class FindHouseFragment_MembersInjector implements MembersInjector<FindHouseFragment> {
  private final Provider<FindHousePresenter> findHousePresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public FindHouseFragment_MembersInjector(
      Provider<FindHousePresenter> findHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts act only when Java assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException inside injectMembers.
    assert findHousePresenterProvider != null;
    this.findHousePresenterProvider = findHousePresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<FindHouseFragment> create(
      Provider<FindHousePresenter> findHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new FindHouseFragment_MembersInjector(findHousePresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(FindHouseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.findHousePresenter = findHousePresenterProvider.get();
    // The presenter is assigned first, so if its provider throws, mUserStorage is left unset.
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectFindHousePresenter(
      FindHouseFragment instance, Provider<FindHousePresenter> findHousePresenterProvider) {
    instance.findHousePresenter = findHousePresenterProvider.get();
  }

  public static void injectMUserStorage(
      FindHouseFragment instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
