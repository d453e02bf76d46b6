/*
 * Fills the submit activity's two injected fields, the presenter and a UserStorage, each from its
 * own Provider. The constructor stores both providers, and injectMembers writes the presenter
 * first and the storage second, calling get() on each provider. create is a static factory for the
 * same object. The two static inject methods each set one of the fields on a given instance,
 * without a null check on that instance.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintSubmitPresenter;

public final class ComplaintSubmitActivity_MembersInjector implements MembersInjector<ComplaintSubmitActivity> {
  private final Provider<ComplaintSubmitPresenter> mComplaintSubmitPresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public ComplaintSubmitActivity_MembersInjector(
      Provider<ComplaintSubmitPresenter> mComplaintSubmitPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // Each provider is checked right before it is stored, but only when Java assertions are
    // enabled.
    assert mComplaintSubmitPresenterProvider != null;
    this.mComplaintSubmitPresenterProvider = mComplaintSubmitPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<ComplaintSubmitActivity> create(
      Provider<ComplaintSubmitPresenter> mComplaintSubmitPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new ComplaintSubmitActivity_MembersInjector(mComplaintSubmitPresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(ComplaintSubmitActivity instance) {
    // A null target fails here, before any field is written, so a partial injection cannot happen
    // through this method.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mComplaintSubmitPresenter = mComplaintSubmitPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMComplaintSubmitPresenter(
      ComplaintSubmitActivity instance,
      Provider<ComplaintSubmitPresenter> mComplaintSubmitPresenterProvider) {
    instance.mComplaintSubmitPresenter = mComplaintSubmitPresenterProvider.get();
  }

  /**
   * Sets only mUserStorage and leaves the presenter field unchanged. Calling it alone gives a
   * half-filled activity unless the presenter is injected separately.
   */
  public static void injectMUserStorage(
      ComplaintSubmitActivity instance,
      Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
