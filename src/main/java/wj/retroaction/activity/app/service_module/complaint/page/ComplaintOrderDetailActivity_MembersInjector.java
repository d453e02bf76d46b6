/*
 * Sets the detail activity's injected presenter field from a Provider. injectMembers throws a
 * NullPointerException for a null activity and otherwise takes one presenter from the provider.
 * The static injectMComplaintPresenter makes the same assignment without the null check. The
 * constructor's null assertion runs only when the JVM has assertions enabled.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintOrderDetailPresenter;

public final class ComplaintOrderDetailActivity_MembersInjector
    implements MembersInjector<ComplaintOrderDetailActivity> {
  private final Provider<ComplaintOrderDetailPresenter> mComplaintPresenterProvider;

  public ComplaintOrderDetailActivity_MembersInjector(
      Provider<ComplaintOrderDetailPresenter> mComplaintPresenterProvider) {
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
    // Each call takes a value from the provider; whether that is a new presenter depends on how
    // the provider is bound.
    instance.mComplaintPresenter = mComplaintPresenterProvider.get();
  }

  public static void injectMComplaintPresenter(
      ComplaintOrderDetailActivity instance,
      Provider<ComplaintOrderDetailPresenter> mComplaintPresenterProvider) {
    instance.mComplaintPresenter = mComplaintPresenterProvider.get();
  }
}
