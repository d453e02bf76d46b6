/*
 * Fills the findHouseDetailPresent and mUserStorage fields of a FindHouseDetailActivity from two
 * Dagger providers. injectMembers rejects a null activity and calls get on each provider once per
 * injection, so a provider that makes new objects gives each activity its own. The static inject
 * methods each set one field on a given instance. The fields are assigned directly, so they must
 * remain visible to this package.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.findhouse_module.presenter.FindHouseDetailPresent;

public final class FindHouseDetailActivity_MembersInjector implements MembersInjector<FindHouseDetailActivity> {
  private final Provider<FindHouseDetailPresent> findHouseDetailPresentProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public FindHouseDetailActivity_MembersInjector(
      Provider<FindHouseDetailPresent> findHouseDetailPresentProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // Null providers are caught here only when assertions are enabled; otherwise the failure
    // surfaces in injectMembers as a NullPointerException.
    assert findHouseDetailPresentProvider != null;
    this.findHouseDetailPresentProvider = findHouseDetailPresentProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<FindHouseDetailActivity> create(
      Provider<FindHouseDetailPresent> findHouseDetailPresentProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new FindHouseDetailActivity_MembersInjector(
        findHouseDetailPresentProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(FindHouseDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.findHouseDetailPresent = findHouseDetailPresentProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectFindHouseDetailPresent(
      FindHouseDetailActivity instance, Provider<FindHouseDetailPresent> findHouseDetailPresentProvider) {
    // There is no null check on instance here, so a null instance throws on the assignment rather
    // than with the message used in injectMembers.
    instance.findHouseDetailPresent = findHouseDetailPresentProvider.get();
  }

  public static void injectMUserStorage(
      FindHouseDetailActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
