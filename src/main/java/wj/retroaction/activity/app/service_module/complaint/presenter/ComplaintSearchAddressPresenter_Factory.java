/*
 * Dagger Factory for ComplaintSearchAddressPresenter. It holds a members injector and three
 * Providers. On get it builds the presenter from the Providers' current values and hands it to the
 * members injector before returning it. create wires a new factory from the same four inputs.
 */
package wj.retroaction.activity.app.service_module.complaint.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintSearchAddressView;

public final class ComplaintSearchAddressPresenter_Factory implements Factory<ComplaintSearchAddressPresenter> {
  /**
   * The members injector runs after construction, so field or method injection on the presenter
   * happens only after the constructor's assignments.
   */
  private final MembersInjector<ComplaintSearchAddressPresenter> complaintSearchAddressPresenterMembersInjector;

  private final Provider<IComplaintSearchAddressView> complaintSearchAddressViewProvider;

  private final Provider<ComplaintService> complaintServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  public ComplaintSearchAddressPresenter_Factory(
      MembersInjector<ComplaintSearchAddressPresenter> complaintSearchAddressPresenterMembersInjector,
      Provider<IComplaintSearchAddressView> complaintSearchAddressViewProvider,
      Provider<ComplaintService> complaintServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // The asserts guard against null dependencies only when assertions are enabled; otherwise a
    // null Provider fails when get calls it.
    assert complaintSearchAddressPresenterMembersInjector != null;
    this.complaintSearchAddressPresenterMembersInjector =
        complaintSearchAddressPresenterMembersInjector;
    assert complaintSearchAddressViewProvider != null;
    this.complaintSearchAddressViewProvider = complaintSearchAddressViewProvider;
    assert complaintServiceProvider != null;
    this.complaintServiceProvider = complaintServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ComplaintSearchAddressPresenter get() {
    // Each get creates a separate presenter and asks each Provider for a value, so two calls
    // return two different presenters.
    return MembersInjectors.injectMembers(
        complaintSearchAddressPresenterMembersInjector,
        new ComplaintSearchAddressPresenter(
            complaintSearchAddressViewProvider.get(),
            complaintServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * This static entry point adds no logic of its own and just calls the constructor with the same
   * arguments.
   */
  public static Factory<ComplaintSearchAddressPresenter> create(
      MembersInjector<ComplaintSearchAddressPresenter> complaintSearchAddressPresenterMembersInjector,
      Provider<IComplaintSearchAddressView> complaintSearchAddressViewProvider,
      Provider<ComplaintService> complaintServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new ComplaintSearchAddressPresenter_Factory(
        complaintSearchAddressPresenterMembersInjector,
        complaintSearchAddressViewProvider,
        complaintServiceProvider,
        userStorageProvider);
  }
}
