/*
 * Builds ComplaintHomePresenter instances for Dagger from four injected parts: a members injector
 * and providers for the view, the complaint service and user storage. Each get() call pulls a
 * fresh value from every provider, constructs a new presenter, and passes it through the members
 * injector before returning it.
 */
package wj.retroaction.activity.app.service_module.complaint.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintHomeView;

public final class ComplaintHomePresenter_Factory implements Factory<ComplaintHomePresenter> {
  private final MembersInjector<ComplaintHomePresenter> complaintHomePresenterMembersInjector;
  private final Provider<IComplaintHomeView> complaintHomeViewProvider;
  private final Provider<ComplaintService> complaintServiceProvider;
  private final Provider<UserStorage> userStorageProvider;

  public ComplaintHomePresenter_Factory(
      MembersInjector<ComplaintHomePresenter> complaintHomePresenterMembersInjector,
      Provider<IComplaintHomeView> complaintHomeViewProvider,
      Provider<ComplaintService> complaintServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These asserts reject null arguments only when Java assertions are enabled; otherwise a null
    // is stored and fails later, when get() dereferences it.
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
    // Constructor arguments are resolved first, in view, service, storage order;
    // MembersInjectors.injectMembers then applies member injection to the new presenter and
    // returns it.
    return MembersInjectors.injectMembers(
        complaintHomePresenterMembersInjector,
        new ComplaintHomePresenter(
            complaintHomeViewProvider.get(),
            complaintServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the new instance typed as
   * Factory<ComplaintHomePresenter>.
   */
  public static Factory<ComplaintHomePresenter> create(
      MembersInjector<ComplaintHomePresenter> complaintHomePresenterMembersInjector,
      Provider<IComplaintHomeView> complaintHomeViewProvider,
      Provider<ComplaintService> complaintServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new ComplaintHomePresenter_Factory(
        complaintHomePresenterMembersInjector,
        complaintHomeViewProvider,
        complaintServiceProvider,
        userStorageProvider);
  }
}
