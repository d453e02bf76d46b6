/*
 * Dagger Factory for ComplaintSubmitPresenter. get draws the view, service and storage from their
 * Providers, constructs the presenter, and passes it through the members injector before returning
 * it. create builds a factory from the four inputs.
 */
package wj.retroaction.activity.app.service_module.complaint.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.activity.app.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintSubmitView;

public final class ComplaintSubmitPresenter_Factory implements Factory<ComplaintSubmitPresenter> {
  private final MembersInjector<ComplaintSubmitPresenter> complaintSubmitPresenterMembersInjector;

  private final Provider<IComplaintSubmitView> complaintSubmitViewProvider;

  private final Provider<ComplaintService> complaintServiceProvider;

  private final Provider<UserStorage> userStorageProvider;

  /**
   * The constructor only stores its arguments; the Providers are not called until get, so building
   * a factory creates no dependencies.
   */
  public ComplaintSubmitPresenter_Factory(
      MembersInjector<ComplaintSubmitPresenter> complaintSubmitPresenterMembersInjector,
      Provider<IComplaintSubmitView> complaintSubmitViewProvider,
      Provider<ComplaintService> complaintServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    // These asserts have an effect only with assertions enabled; otherwise a null input surfaces
    // as a NullPointerException on the first get.
    assert complaintSubmitPresenterMembersInjector != null;
    this.complaintSubmitPresenterMembersInjector =
        complaintSubmitPresenterMembersInjector;
    assert complaintSubmitViewProvider != null;
    this.complaintSubmitViewProvider = complaintSubmitViewProvider;
    assert complaintServiceProvider != null;
    this.complaintServiceProvider = complaintServiceProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public ComplaintSubmitPresenter get() {
    // A fresh presenter is built on every get, so any instance sharing depends on the Providers
    // passed in.
    return MembersInjectors.injectMembers(
        complaintSubmitPresenterMembersInjector,
        new ComplaintSubmitPresenter(
            complaintSubmitViewProvider.get(),
            complaintServiceProvider.get(),
            userStorageProvider.get()));
  }

  /**
   * create adds no behaviour beyond calling the constructor.
   */
  public static Factory<ComplaintSubmitPresenter> create(
      MembersInjector<ComplaintSubmitPresenter> complaintSubmitPresenterMembersInjector,
      Provider<IComplaintSubmitView> complaintSubmitViewProvider,
      Provider<ComplaintService> complaintServiceProvider,
      Provider<UserStorage> userStorageProvider) {
    return new ComplaintSubmitPresenter_Factory(
        complaintSubmitPresenterMembersInjector,
        complaintSubmitViewProvider,
        complaintServiceProvider,
        userStorageProvider);
  }
}
