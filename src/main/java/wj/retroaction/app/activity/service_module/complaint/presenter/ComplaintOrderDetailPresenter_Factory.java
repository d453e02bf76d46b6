/*
 * Builds ComplaintOrderDetailPresenter instances for Dagger from four collaborators: a members
 * injector and providers for the detail view, the complaint service and user storage. get()
 * creates a new presenter from the current provider values and then hands it to the members
 * injector before returning it. create() is the static entry point that simply forwards its
 * arguments to the constructor.
 */
package wj.retroaction.app.activity.service_module.complaint.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintOrderDetailView;

public final class ComplaintOrderDetailPresenter_Factory implements Factory<ComplaintOrderDetailPresenter> {
  /**
   * Runs after the constructor inside get(), so injected members are set only once the presenter's
   * constructor fields are already in place.
   */
  private final MembersInjector<ComplaintOrderDetailPresenter>
      complaintOrderDetailPresenterMembersInjector;

  private final Provider<IComplaintOrderDetailView> complaintDetailViewProvider;

  private final Provider<ComplaintService> complaintServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  public ComplaintOrderDetailPresenter_Factory(
      MembersInjector<ComplaintOrderDetailPresenter>
          complaintOrderDetailPresenterMembersInjector,
      Provider<IComplaintOrderDetailView> complaintDetailViewProvider,
      Provider<ComplaintService> complaintServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These assertions run only with Java assertions enabled; otherwise a null argument is stored
    // and fails on the first get().
    assert complaintOrderDetailPresenterMembersInjector != null;
    this.complaintOrderDetailPresenterMembersInjector =
        complaintOrderDetailPresenterMembersInjector;
    assert complaintDetailViewProvider != null;
    this.complaintDetailViewProvider = complaintDetailViewProvider;
    assert complaintServiceProvider != null;
    this.complaintServiceProvider = complaintServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ComplaintOrderDetailPresenter get() {
    // Each call asks every provider again and builds a new presenter; this factory keeps no
    // instance of its own.
    return MembersInjectors.injectMembers(
        complaintOrderDetailPresenterMembersInjector,
        new ComplaintOrderDetailPresenter(
            complaintDetailViewProvider.get(),
            complaintServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * The parameters are identical in type and order to the constructor's, so callers can use either
   * one interchangeably.
   */
  public static Factory<ComplaintOrderDetailPresenter> create(
      MembersInjector<ComplaintOrderDetailPresenter>
          complaintOrderDetailPresenterMembersInjector,
      Provider<IComplaintOrderDetailView> complaintDetailViewProvider,
      Provider<ComplaintService> complaintServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new ComplaintOrderDetailPresenter_Factory(complaintOrderDetailPresenterMembersInjector, complaintDetailViewProvider, complaintServiceProvider, userStorageProvider);
  }
}
