/*
 * Builds ComplaintOrderListPresenter instances for Dagger. It holds a members injector and one
 * Provider for each constructor argument. Each get call takes a value from every provider, calls
 * the @Inject constructor, then runs member injection on the new presenter. create is a static
 * shortcut to the constructor that returns the result typed as Factory.
 */
package wj.retroaction.app.activity.service_module.complaint.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintOrderListView;

public final class ComplaintOrderListPresenter_Factory
        implements Factory<ComplaintOrderListPresenter> {
    /**
     * Applied to each presenter after construction, so injected fields or methods in its class
     * hierarchy are filled in before the presenter is returned.
     */
    private final MembersInjector<ComplaintOrderListPresenter>
            complaintOrderListPresenterMembersInjector;

    /**
     * Supplies the view argument each time get builds a presenter.
     */
    private final Provider<IComplaintOrderListView> complaintOrderListViewProvider;

    private final Provider<ComplaintService> complaintServiceProvider;

    private final Provider<UserStorage> userStorageProvider;

    public ComplaintOrderListPresenter_Factory(
            MembersInjector<ComplaintOrderListPresenter> complaintOrderListPresenterMembersInjector,
            Provider<IComplaintOrderListView> complaintOrderListViewProvider,
            Provider<ComplaintService> complaintServiceProvider,
            Provider<UserStorage> userStorageProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // stored as is and throws NullPointerException when get calls it.
        assert complaintOrderListPresenterMembersInjector != null;
        this.complaintOrderListPresenterMembersInjector =
                complaintOrderListPresenterMembersInjector;
        assert complaintOrderListViewProvider != null;
        this.complaintOrderListViewProvider = complaintOrderListViewProvider;
        assert complaintServiceProvider != null;
        this.complaintServiceProvider = complaintServiceProvider;
        assert userStorageProvider != null;
        this.userStorageProvider = userStorageProvider;
    }

    @Override
    public ComplaintOrderListPresenter get() {
        // Providers are read in constructor-argument order: view, service, then user storage.
        // injectMembers returns the same instance it was given, after injecting it.
        return MembersInjectors.injectMembers(
                complaintOrderListPresenterMembersInjector,
                new ComplaintOrderListPresenter(
                        complaintOrderListViewProvider.get(),
                        complaintServiceProvider.get(),
                        userStorageProvider.get()));
    }

    /**
     * Equivalent to calling the constructor with the same four arguments.
     */
    public static Factory<ComplaintOrderListPresenter> create(
            MembersInjector<ComplaintOrderListPresenter> complaintOrderListPresenterMembersInjector,
            Provider<IComplaintOrderListView> complaintOrderListViewProvider,
            Provider<ComplaintService> complaintServiceProvider,
            Provider<UserStorage> userStorageProvider) {
        return new ComplaintOrderListPresenter_Factory(
                complaintOrderListPresenterMembersInjector,
                complaintOrderListViewProvider,
                complaintServiceProvider,
                userStorageProvider);
    }
}
