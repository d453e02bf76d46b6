/*
 * Sets the two injected fields of CompactManageActivity, its presenter and its UserStorage, from
 * providers handed in at construction. injectMembers fills both fields, and the static helpers
 * fill one field each.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.compact.presenter.CompactPresenter;

public final class CompactManageActivity_MembersInjector implements MembersInjector<CompactManageActivity> {
  private final Provider<CompactPresenter> mCompactPresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public CompactManageActivity_MembersInjector(
      Provider<CompactPresenter> mCompactPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider surfaces
    // later, when get is called.
    assert mCompactPresenterProvider != null;
    this.mCompactPresenterProvider = mCompactPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<CompactManageActivity> create(
      Provider<CompactPresenter> mCompactPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new CompactManageActivity_MembersInjector(
        mCompactPresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(CompactManageActivity instance) {
    // A null activity fails at once with NullPointerException, before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider; whether it is a new or a shared instance depends
    // on how that provider is scoped.
    instance.mCompactPresenter = mCompactPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  /**
   * Sets only the presenter field, with no null check on the instance.
   */
  public static void injectMCompactPresenter(
      CompactManageActivity instance, Provider<CompactPresenter> mCompactPresenterProvider) {
    instance.mCompactPresenter = mCompactPresenterProvider.get();
  }

  public static void injectMUserStorage(
      CompactManageActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
