/*
 * Dagger members injector for ComplaintHomeActivity. It holds a provider for
 * ComplaintHomePresenter and assigns the provider's value to the activity's package-visible field.
 * The static helper does the same thing with a provider passed in by the caller.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintHomePresenter;

public final class ComplaintHomeActivity_MembersInjector
    implements MembersInjector<ComplaintHomeActivity> {
  private final Provider<ComplaintHomePresenter> mComplaintHomePresenterProvider;

  public ComplaintHomeActivity_MembersInjector(
      Provider<ComplaintHomePresenter> mComplaintHomePresenterProvider) {
    // This null check runs only when JVM assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert mComplaintHomePresenterProvider != null;
    this.mComplaintHomePresenterProvider = mComplaintHomePresenterProvider;
  }

  public static MembersInjector<ComplaintHomeActivity> create(
      Provider<ComplaintHomePresenter> mComplaintHomePresenterProvider) {
    return new ComplaintHomeActivity_MembersInjector(mComplaintHomePresenterProvider);
  }

  @Override
  public void injectMembers(ComplaintHomeActivity instance) {
    // A null activity is rejected with a NullPointerException that carries a message, before the
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider, so whether instances are shared depends on how
    // the provider is bound.
    instance.mComplaintHomePresenter = mComplaintHomePresenterProvider.get();
  }

  public static void injectMComplaintHomePresenter(
      ComplaintHomeActivity instance,
      Provider<ComplaintHomePresenter> mComplaintHomePresenterProvider) {
    instance.mComplaintHomePresenter = mComplaintHomePresenterProvider.get();
  }
}
