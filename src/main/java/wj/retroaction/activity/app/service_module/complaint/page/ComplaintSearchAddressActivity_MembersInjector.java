/*
 * Fills the presenter field of ComplaintSearchAddressActivity from a Provider. create wraps the
 * provider in an injector. injectMembers rejects a null activity and then assigns the result of
 * provider.get(). The static helper does the same assignment without the null check, for callers
 * that hold only a provider.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintSearchAddressPresenter;

public final class ComplaintSearchAddressActivity_MembersInjector
    implements MembersInjector<ComplaintSearchAddressActivity> {
  private final Provider<ComplaintSearchAddressPresenter>
      mComplaintSearchAddressPresenterProvider;

  public ComplaintSearchAddressActivity_MembersInjector(
      Provider<ComplaintSearchAddressPresenter>
          mComplaintSearchAddressPresenterProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert mComplaintSearchAddressPresenterProvider != null;
    this.mComplaintSearchAddressPresenterProvider =
        mComplaintSearchAddressPresenterProvider;
  }

  public static MembersInjector<ComplaintSearchAddressActivity>
      create(
          Provider<ComplaintSearchAddressPresenter>
              mComplaintSearchAddressPresenterProvider) {
    return new ComplaintSearchAddressActivity_MembersInjector(
        mComplaintSearchAddressPresenterProvider);
  }

  @Override
  public void injectMembers(ComplaintSearchAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one presenter depends on the
    // provider's scope.
    instance.mComplaintSearchAddressPresenter =
        mComplaintSearchAddressPresenterProvider.get();
  }

  public static void injectMComplaintSearchAddressPresenter(
      ComplaintSearchAddressActivity instance,
      Provider<ComplaintSearchAddressPresenter>
          mComplaintSearchAddressPresenterProvider) {
    instance.mComplaintSearchAddressPresenter =
        mComplaintSearchAddressPresenterProvider.get();
  }
}
