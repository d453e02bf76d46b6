/*
 * Injects a FindHouseActivity's findHousePresenter and mUserStorage fields from two providers;
 * those fields must be visible to this package for the direct assignments to compile. Build an
 * injector through create or the constructor, then call injectMembers once per activity. The
 * static single-field methods let a caller inject one field with any provider.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHousePresenter;

public final class FindHouseActivity_MembersInjector
    implements MembersInjector<FindHouseActivity> {

  private final Provider<FindHousePresenter> findHousePresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public FindHouseActivity_MembersInjector(
      Provider<FindHousePresenter> findHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // Enforced only with assertions on. A null provider would otherwise cause a
    // NullPointerException during injectMembers.
    assert findHousePresenterProvider != null;
    this.findHousePresenterProvider = findHousePresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(FindHouseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls a value from the provider rather than reusing one held here.
    instance.findHousePresenter = findHousePresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<FindHouseActivity> create(
      Provider<FindHousePresenter> findHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new FindHouseActivity_MembersInjector(
        findHousePresenterProvider, mUserStorageProvider);
  }

  public static void injectFindHousePresenter(
      FindHouseActivity instance, Provider<FindHousePresenter> findHousePresenterProvider) {
    instance.findHousePresenter = findHousePresenterProvider.get();
  }

  /**
   * Performs the same assignment injectMembers does for this field, without the explicit
   * null-instance check.
   */
  public static void injectMUserStorage(
      FindHouseActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
