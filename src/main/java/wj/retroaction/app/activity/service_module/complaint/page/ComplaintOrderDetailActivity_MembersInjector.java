/*
 * Dagger members injector that sets the detail activity's mComplaintPresenter field from a
 * provider. injectMembers takes a fresh value from the provider on each call and rejects a null
 * activity with NullPointerException. The static injectMComplaintPresenter does the same
 * assignment without the null check.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintOrderDetailPresenter;

public final class ComplaintOrderDetailActivity_MembersInjector implements MembersInjector<ComplaintOrderDetailActivity> {
  private final Provider<ComplaintOrderDetailPresenter> mComplaintPresenterProvider;

  public ComplaintOrderDetailActivity_MembersInjector(
      Provider<ComplaintOrderDetailPresenter> mComplaintPresenterProvider) {
    // The assert only runs when Java assertions are enabled; otherwise a null provider surfaces as
    // a NullPointerException at the first injection.
    assert mComplaintPresenterProvider != null;
    this.mComplaintPresenterProvider = mComplaintPresenterProvider;
  }

  public static MembersInjector<ComplaintOrderDetailActivity> create(
      Provider<ComplaintOrderDetailPresenter> mComplaintPresenterProvider) {
    return new ComplaintOrderDetailActivity_MembersInjector(mComplaintPresenterProvider);
  }

  @Override
  public void injectMembers(ComplaintOrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mComplaintPresenter = mComplaintPresenterProvider.get();
  }

  public static void injectMComplaintPresenter(
      ComplaintOrderDetailActivity instance,
      Provider<ComplaintOrderDetailPresenter> mComplaintPresenterProvider) {
    instance.mComplaintPresenter = mComplaintPresenterProvider.get();
  }
}
