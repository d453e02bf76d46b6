/*
 * Fills findHouseDetailPresent and mUserStorage on FindHouseDetailActivity from two Providers.
 * injectMembers throws NullPointerException with a message for a null activity and then takes one
 * value from each Provider, presenter first. The static injectFindHouseDetailPresent and
 * injectMUserStorage each set one field on their own and skip the null check.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHouseDetailPresent;

public final class FindHouseDetailActivity_MembersInjector implements MembersInjector<FindHouseDetailActivity> {
  private final Provider<FindHouseDetailPresent> findHouseDetailPresentProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public FindHouseDetailActivity_MembersInjector(Provider<FindHouseDetailPresent> findHouseDetailPresentProvider, Provider<UserStorage> mUserStorageProvider) {
    // The asserts guard against null Providers only when assertions are enabled at runtime;
    // otherwise a null one is stored and fails at get().
    assert findHouseDetailPresentProvider != null;
    this.findHouseDetailPresentProvider = findHouseDetailPresentProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<FindHouseDetailActivity> create(Provider<FindHouseDetailPresent> findHouseDetailPresentProvider, Provider<UserStorage> mUserStorageProvider) {
    return new FindHouseDetailActivity_MembersInjector(findHouseDetailPresentProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(FindHouseDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are overwritten on every call, so injecting the same activity twice replaces
    // both values.
    instance.findHouseDetailPresent = findHouseDetailPresentProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectFindHouseDetailPresent(FindHouseDetailActivity instance, Provider<FindHouseDetailPresent> findHouseDetailPresentProvider) {
    instance.findHouseDetailPresent = findHouseDetailPresentProvider.get();
  }

  /**
   * Sets only mUserStorage, leaving findHouseDetailPresent untouched.
   */
  public static void injectMUserStorage(FindHouseDetailActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
