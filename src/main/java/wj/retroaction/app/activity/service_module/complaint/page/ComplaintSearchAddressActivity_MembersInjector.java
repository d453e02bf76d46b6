/*
 * Fills the search activity's presenter field. The constructor stores a Provider, and
 * injectMembers assigns the value returned by that Provider's get() to
 * mComplaintSearchAddressPresenter. create is a static factory for the same object. The static
 * injectMComplaintSearchAddressPresenter sets that one field on a given instance without building
 * an injector.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import dagger.MembersInjector;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintSearchAddressPresenter;

public final class ComplaintSearchAddressActivity_MembersInjector implements MembersInjector<ComplaintSearchAddressActivity> {
  private final Provider<ComplaintSearchAddressPresenter> mComplaintSearchAddressPresenterProvider;

  public ComplaintSearchAddressActivity_MembersInjector(
      Provider<ComplaintSearchAddressPresenter> mComplaintSearchAddressPresenterProvider) {
    // The null check runs only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later, at get().
    assert mComplaintSearchAddressPresenterProvider != null;
    this.mComplaintSearchAddressPresenterProvider = mComplaintSearchAddressPresenterProvider;
  }

  public static MembersInjector<ComplaintSearchAddressActivity> create(
      Provider<ComplaintSearchAddressPresenter> mComplaintSearchAddressPresenterProvider) {
    return new ComplaintSearchAddressActivity_MembersInjector(mComplaintSearchAddressPresenterProvider);
  }

  @Override
  public void injectMembers(ComplaintSearchAddressActivity instance) {
    // A null target fails at once with a clear message instead of a bare NullPointerException on
    // the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mComplaintSearchAddressPresenter = mComplaintSearchAddressPresenterProvider.get();
  }

  /**
   * Sets the field the same way injectMembers does, but skips the null check on the instance.
   */
  public static void injectMComplaintSearchAddressPresenter(
      ComplaintSearchAddressActivity instance,
      Provider<ComplaintSearchAddressPresenter> mComplaintSearchAddressPresenterProvider) {
    instance.mComplaintSearchAddressPresenter = mComplaintSearchAddressPresenterProvider.get();
  }
}
