/*
 * Builds ComplaintSubmitPresenter instances for Dagger. The factory keeps a members injector and
 * three providers, one for each constructor argument. Each get call reads the view, service and
 * user storage from the providers, constructs the presenter through its @Inject constructor and
 * runs member injection before returning it. create is a static helper that wraps the constructor.
 */
package wj.retroaction.app.activity.service_module.complaint.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintSubmitView;

public final class ComplaintSubmitPresenter_Factory
        implements Factory<ComplaintSubmitPresenter> {
    /**
     * Run on every presenter after construction, so any injected members of its class hierarchy
     * are set before use.
     */
    private final MembersInjector<ComplaintSubmitPresenter>
            complaintSubmitPresenterMembersInjector;

    /**
     * Supplies the submit view that the new presenter will report to.
     */
    private final Provider<IComplaintSubmitView> complaintSubmitViewProvider;

    private final Provider<ComplaintService> complaintServiceProvider;

    private final Provider<UserStorage> userStorageProvider;

    public ComplaintSubmitPresenter_Factory(
            MembersInjector<ComplaintSubmitPresenter>
                    complaintSubmitPresenterMembersInjector,
            Provider<IComplaintSubmitView> complaintSubmitViewProvider,
            Provider<ComplaintService> complaintServiceProvider,
            Provider<UserStorage> userStorageProvider) {
        // These asserts run only with Java assertions enabled. Otherwise a null provider is stored
        // and throws NullPointerException when get calls it.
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
        // The view, service and user storage providers are read in that order, matching the
        // constructor. injectMembers hands back the same instance after injection.
        return MembersInjectors.injectMembers(
                complaintSubmitPresenterMembersInjector,
                new ComplaintSubmitPresenter(
                        complaintSubmitViewProvider.get(),
                        complaintServiceProvider.get(),
                        userStorageProvider.get()));
    }

    /**
     * Same as the constructor with these arguments, returned as a Factory.
     */
    public static Factory<ComplaintSubmitPresenter> create(
            MembersInjector<ComplaintSubmitPresenter>
                    complaintSubmitPresenterMembersInjector,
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
