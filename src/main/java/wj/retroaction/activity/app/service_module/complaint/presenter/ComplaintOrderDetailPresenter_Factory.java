/*
 * Builds ComplaintOrderDetailPresenter instances for Dagger, in the same shape as the home
 * presenter factory. It keeps a members injector plus providers for the detail view, the complaint
 * service and user storage. get() creates a new presenter on every call from fresh provider values
 * and runs member injection on it before returning it.
 */
package wj.retroaction.activity.app.service_module.complaint.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintOrderDetailView;

public final class ComplaintOrderDetailPresenter_Factory
    implements Factory<ComplaintOrderDetailPresenter> {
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
    // These null checks hold only when Java assertions are enabled; with them off, a null provider
    // surfaces as a NullPointerException in get().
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
    // Arguments are fetched in constructor order (view, service, then storage), and member
    // injection runs after construction, so injected members are not yet set while the constructor
    // runs.
    return MembersInjectors.injectMembers(
        complaintOrderDetailPresenterMembersInjector,
        new ComplaintOrderDetailPresenter(
            complaintDetailViewProvider.get(),
            complaintServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Static factory method that wraps the constructor, taking the same four dependencies in the
   * same order.
   */
  public static Factory<ComplaintOrderDetailPresenter> create(
      MembersInjector<ComplaintOrderDetailPresenter>
          complaintOrderDetailPresenterMembersInjector,
      Provider<IComplaintOrderDetailView> complaintDetailViewProvider,
      Provider<ComplaintService> complaintServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new ComplaintOrderDetailPresenter_Factory(
        complaintOrderDetailPresenterMembersInjector,
        complaintDetailViewProvider,
        complaintServiceProvider,
        userStorageProvider);
  }
}
