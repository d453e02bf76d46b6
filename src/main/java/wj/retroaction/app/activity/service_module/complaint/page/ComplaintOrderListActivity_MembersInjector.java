/*
 * Dagger members injector that sets the list activity's mComplaintOrderListPresenter field from a
 * provider. injectMembers takes a fresh value from the provider on each call and throws
 * NullPointerException for a null activity. The static injectMComplaintOrderListPresenter does the
 * same assignment but skips that null check.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintOrderListPresenter;

public final class ComplaintOrderListActivity_MembersInjector implements MembersInjector<ComplaintOrderListActivity> {
  private final Provider<ComplaintOrderListPresenter> mComplaintOrderListPresenterProvider;

  public ComplaintOrderListActivity_MembersInjector(
      Provider<ComplaintOrderListPresenter> mComplaintOrderListPresenterProvider) {
    // The assert only runs when Java assertions are enabled; otherwise a null provider fails with
    // NullPointerException the first time injection calls get.
    assert mComplaintOrderListPresenterProvider != null;
    this.mComplaintOrderListPresenterProvider = mComplaintOrderListPresenterProvider;
  }

  public static MembersInjector<ComplaintOrderListActivity> create(
      Provider<ComplaintOrderListPresenter> mComplaintOrderListPresenterProvider) {
    return new ComplaintOrderListActivity_MembersInjector(mComplaintOrderListPresenterProvider);
  }

  @Override
  public void injectMembers(ComplaintOrderListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mComplaintOrderListPresenter = mComplaintOrderListPresenterProvider.get();
  }

  public static void injectMComplaintOrderListPresenter(
      ComplaintOrderListActivity instance,
      Provider<ComplaintOrderListPresenter> mComplaintOrderListPresenterProvider) {
    instance.mComplaintOrderListPresenter = mComplaintOrderListPresenterProvider.get();
  }
}
