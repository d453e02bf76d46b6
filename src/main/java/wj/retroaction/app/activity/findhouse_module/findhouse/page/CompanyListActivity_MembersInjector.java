/*
 * Fills the two injectable fields of a CompanyListActivity, its FindHousePresenter and its
 * UserStorage, from the providers given at construction. injectMembers sets both in one pass. The
 * static inject methods each set one field from a caller-supplied provider and do not check the
 * instance explicitly. Every assignment asks its provider again, so injecting twice may replace
 * the instances, depending on how the provider scopes them.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHousePresenter;

public final class CompanyListActivity_MembersInjector
    implements MembersInjector<CompanyListActivity> {

  private final Provider<FindHousePresenter> findHousePresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public CompanyListActivity_MembersInjector(
      Provider<FindHousePresenter> findHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    assert findHousePresenterProvider != null;
    this.findHousePresenterProvider = findHousePresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  @Override
  public void injectMembers(CompanyListActivity instance) {
    // Fails fast with a descriptive message instead of calling either provider for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched and assigned before the storage. If the presenter provider throws,
    // the storage field is left unset.
    instance.findHousePresenter = findHousePresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static MembersInjector<CompanyListActivity> create(
      Provider<FindHousePresenter> findHousePresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new CompanyListActivity_MembersInjector(
        findHousePresenterProvider, mUserStorageProvider);
  }

  /**
   * Sets only the presenter field. The provider passed here may differ from any held by an
   * injector instance.
   */
  public static void injectFindHousePresenter(
      CompanyListActivity instance, Provider<FindHousePresenter> findHousePresenterProvider) {
    instance.findHousePresenter = findHousePresenterProvider.get();
  }

  public static void injectMUserStorage(
      CompanyListActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
