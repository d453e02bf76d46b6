/*
 * Assigns the list activity's injected presenter from a Provider. injectMembers throws a
 * NullPointerException for a null activity before it assigns anything, while the static
 * injectMComplaintOrderListPresenter assigns at once. create is a factory equivalent to the
 * constructor, whose assert checks the provider only when assertions are enabled.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintOrderListPresenter;

public final class ComplaintOrderListActivity_MembersInjector
    implements MembersInjector<ComplaintOrderListActivity> {
  private final Provider<ComplaintOrderListPresenter> mComplaintOrderListPresenterProvider;

  public ComplaintOrderListActivity_MembersInjector(
      Provider<ComplaintOrderListPresenter> mComplaintOrderListPresenterProvider) {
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
    // One get() per injection; whether the presenter is new or shared depends on the provider's
    // binding.
    instance.mComplaintOrderListPresenter = mComplaintOrderListPresenterProvider.get();
  }

  public static void injectMComplaintOrderListPresenter(
      ComplaintOrderListActivity instance,
      Provider<ComplaintOrderListPresenter> mComplaintOrderListPresenterProvider) {
    instance.mComplaintOrderListPresenter = mComplaintOrderListPresenterProvider.get();
  }
}
