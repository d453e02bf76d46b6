/*
 * Builds ComplaintSearchAddressPresenter instances for Dagger. It stores a members injector and
 * providers for the view, the ComplaintService and the UserStorage. On each get call it reads
 * every provider, passes the values to the @Inject constructor and runs member injection on the
 * new object before returning it. The static create method only forwards its four arguments to the
 * constructor.
 */
package wj.retroaction.app.activity.service_module.complaint.presenter;

import com.android.baselibrary.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import wj.retroaction.app.activity.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintSearchAddressView;

public final class ComplaintSearchAddressPresenter_Factory
        implements Factory<ComplaintSearchAddressPresenter> {
    /**
     * Runs on each new presenter after the constructor, filling any injected members declared in
     * the presenter's class hierarchy.
     */
    private final MembersInjector<ComplaintSearchAddressPresenter>
            complaintSearchAddressPresenterMembersInjector;

    /**
     * Gives get the view that the new presenter will report to.
     */
    private final Provider<IComplaintSearchAddressView> complaintSearchAddressViewProvider;

    private final Provider<ComplaintService> complaintServiceProvider;

    private final Provider<UserStorage> userStorageProvider;

    public ComplaintSearchAddressPresenter_Factory(
            MembersInjector<ComplaintSearchAddressPresenter>
                    complaintSearchAddressPresenterMembersInjector,
            Provider<IComplaintSearchAddressView> complaintSearchAddressViewProvider,
            Provider<ComplaintService> complaintServiceProvider,
            Provider<UserStorage> userStorageProvider) {
        // Each assert checks its argument only when Java assertions are enabled. With assertions
        // off, a null provider is kept and causes a NullPointerException on the first get.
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
        // The three providers are called in constructor-argument order. injectMembers returns the
        // same presenter after injection, so callers receive a fully injected object.
        return MembersInjectors.injectMembers(
                complaintSearchAddressPresenterMembersInjector,
                new ComplaintSearchAddressPresenter(
                        complaintSearchAddressViewProvider.get(),
                        complaintServiceProvider.get(),
                        userStorageProvider.get()));
    }

    /**
     * Equivalent to calling the constructor with the same arguments; the result is exposed only as
     * a Factory.
     */
    public static Factory<ComplaintSearchAddressPresenter> create(
            MembersInjector<ComplaintSearchAddressPresenter>
                    complaintSearchAddressPresenterMembersInjector,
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
