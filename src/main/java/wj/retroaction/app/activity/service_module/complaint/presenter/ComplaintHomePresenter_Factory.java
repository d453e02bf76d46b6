/*
 * Builds ComplaintHomePresenter instances for Dagger. It holds one provider per constructor
 * argument plus a members injector. Each get() call takes a fresh value from every provider,
 * constructs the presenter, and then runs member injection on it before returning it. create() is
 * the static entry point that wires the four collaborators into a new factory.
 */
package wj.retroaction.app.activity.service_module.complaint.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintHomeView;

public final class ComplaintHomePresenter_Factory implements Factory<ComplaintHomePresenter> {
  /**
   * Applied after construction, so any field or method injection on the presenter or its
   * superclasses happens after the constructor has set the view, service and storage.
   */
  private final MembersInjector<ComplaintHomePresenter> complaintHomePresenterMembersInjector;

  private final Provider<IComplaintHomeView> complaintHomeViewProvider;

  private final Provider<ComplaintService> complaintServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  public ComplaintHomePresenter_Factory(
      MembersInjector<ComplaintHomePresenter> complaintHomePresenterMembersInjector,
      Provider<IComplaintHomeView> complaintHomeViewProvider,
      Provider<ComplaintService> complaintServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These checks are active only when Java assertions are enabled, so with assertions off a null
    // collaborator is stored and fails later, in get().
    assert complaintHomePresenterMembersInjector != null;
    this.complaintHomePresenterMembersInjector = complaintHomePresenterMembersInjector;
    assert complaintHomeViewProvider != null;
    this.complaintHomeViewProvider = complaintHomeViewProvider;
    assert complaintServiceProvider != null;
    this.complaintServiceProvider = complaintServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ComplaintHomePresenter get() {
    // The providers are called in constructor order: view, then service, then user storage. No
    // instance is cached here, so scoping depends on what the providers return.
    return MembersInjectors.injectMembers(
        complaintHomePresenterMembersInjector,
        new ComplaintHomePresenter(
            complaintHomeViewProvider.get(),
            complaintServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and only forwards them to it.
   */
  public static Factory<ComplaintHomePresenter> create(
      MembersInjector<ComplaintHomePresenter> complaintHomePresenterMembersInjector,
      Provider<IComplaintHomeView> complaintHomeViewProvider,
      Provider<ComplaintService> complaintServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new ComplaintHomePresenter_Factory(complaintHomePresenterMembersInjector, complaintHomeViewProvider, complaintServiceProvider, userStorageProvider);
  }
}
