/*
 * Fills the two injected fields of ComplaintSubmitActivity, its presenter and a UserStorage, from
 * separate Providers. create builds the injector from both providers. injectMembers rejects a null
 * activity and then assigns the presenter first and the storage second, each from a fresh
 * provider.get() call. The two static helpers each set one field alone, without the null check.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintSubmitPresenter;

public final class ComplaintSubmitActivity_MembersInjector
    implements MembersInjector<ComplaintSubmitActivity> {
  private final Provider<ComplaintSubmitPresenter> mComplaintSubmitPresenterProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public ComplaintSubmitActivity_MembersInjector(
      Provider<ComplaintSubmitPresenter> mComplaintSubmitPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    // These asserts take effect only when JVM assertions are enabled; otherwise null providers are
    // stored and fail later at get().
    assert mComplaintSubmitPresenterProvider != null;
    this.mComplaintSubmitPresenterProvider = mComplaintSubmitPresenterProvider;
    assert mUserStorageProvider != null;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<ComplaintSubmitActivity> create(
      Provider<ComplaintSubmitPresenter> mComplaintSubmitPresenterProvider,
      Provider<UserStorage> mUserStorageProvider) {
    return new ComplaintSubmitActivity_MembersInjector(
        mComplaintSubmitPresenterProvider, mUserStorageProvider);
  }

  @Override
  public void injectMembers(ComplaintSubmitActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before UserStorage, so if its provider throws, the storage field
    // stays unset.
    instance.mComplaintSubmitPresenter = mComplaintSubmitPresenterProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMComplaintSubmitPresenter(
      ComplaintSubmitActivity instance,
      Provider<ComplaintSubmitPresenter> mComplaintSubmitPresenterProvider) {
    instance.mComplaintSubmitPresenter = mComplaintSubmitPresenterProvider.get();
  }

  public static void injectMUserStorage(
      ComplaintSubmitActivity instance, Provider<UserStorage> mUserStorageProvider) {
    instance.mUserStorage = mUserStorageProvider.get();
  }
}
