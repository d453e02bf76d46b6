/*
 * Fills ComplaintHomeActivity's mComplaintHomePresenter field from a Provider, calling get on the
 * provider once for each injection.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintHomePresenter;

public final class ComplaintHomeActivity_MembersInjector implements MembersInjector<ComplaintHomeActivity> {
  private final Provider<ComplaintHomePresenter> mComplaintHomePresenterProvider;
  
  public ComplaintHomeActivity_MembersInjector(Provider<ComplaintHomePresenter> mComplaintHomePresenterProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider surfaces later,
    // in injectMembers, as a NullPointerException.
    assert (mComplaintHomePresenterProvider != null);
    this.mComplaintHomePresenterProvider = mComplaintHomePresenterProvider;
  }

  public static MembersInjector<ComplaintHomeActivity> create(Provider<ComplaintHomePresenter> mComplaintHomePresenterProvider)
  {
    return new ComplaintHomeActivity_MembersInjector(mComplaintHomePresenterProvider);
  }
  
  /**
   * The static form uses the provider passed in on this call rather than a stored one, and it does
   * not check instance for null.
   */
  public static void injectMComplaintHomePresenter(ComplaintHomeActivity instance, Provider<ComplaintHomePresenter> mComplaintHomePresenterProvider) 
  {
    instance.mComplaintHomePresenter = mComplaintHomePresenterProvider.get();
  }
  
  @Override
  public void injectMembers(ComplaintHomeActivity instance) {
    // Rejects a null activity before the provider is asked for a presenter.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    instance.mComplaintHomePresenter = this.mComplaintHomePresenterProvider.get();
  }
}
