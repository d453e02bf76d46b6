/*
 * Supplies complaint screens with their view interface and a ComplaintService through dagger. Each
 * constructor fills only the field for its own view type and leaves the other five null. A module
 * built for one screen can therefore satisfy only that screen's view; asking it for any other view
 * returns null, which the matching factory rejects. The service does not come from those fields
 * but from the injected RequestHelper and Retrofit.
 */
package wj.retroaction.activity.app.service_module.complaint.ioc;

import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintHomeView;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintOrderDetailView;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintOrderListView;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintSearchAddressView;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintSubmitView;

@dagger.Module
@PerActivity
public class ComplaintModule {
    private IComplaintHomeView mComplaintHomeView;
    private IComplaintSubmitView mComplaintSubmitView;
    private IComplaintOrderListView mComplaintOrderListView;
    private BaseView mBaseView;
    private IComplaintOrderDetailView mComplaintDetailView;
    private IComplaintSearchAddressView mComplaintSearchAddressView;


    /**
     * The static type of the argument picks the overload. An object implementing more than one of
     * these interfaces needs a cast, or the call will not compile as ambiguous.
     */
    public ComplaintModule(BaseView baseView) {
        mBaseView = baseView;
    }

    public ComplaintModule(IComplaintHomeView complaintHomeView) {
        mComplaintHomeView = complaintHomeView;
    }

    public ComplaintModule(IComplaintSubmitView complaintSubmitView) {
        mComplaintSubmitView = complaintSubmitView;
    }

    public ComplaintModule(IComplaintOrderListView complaintOrderListView) {
        mComplaintOrderListView = complaintOrderListView;
    }

    public ComplaintModule(IComplaintOrderDetailView complaintDetailView) {
        mComplaintDetailView = complaintDetailView;
    }

    public ComplaintModule(IComplaintSearchAddressView complaintSearchAddressView) {
        mComplaintSearchAddressView = complaintSearchAddressView;
    }

    /**
     * Returns null unless the module was built with the IComplaintHomeView constructor; the same
     * holds for each view provider below with its own constructor.
     */
    @Provides
    public IComplaintHomeView provideComplaintHomeView() {
        return mComplaintHomeView;
    }

    @Provides
    public IComplaintSubmitView provideComplaintSubmitView() {
        return mComplaintSubmitView;
    }

    @Provides
    public IComplaintOrderListView provideComplaintOrderListView() {
        return mComplaintOrderListView;
    }

    @Provides
    public IComplaintOrderDetailView provideComplaintDetailView() {
        return mComplaintDetailView;
    }

    @Provides
    public IComplaintSearchAddressView provideComplaintSearchAddressView() {
        return mComplaintSearchAddressView;
    }

    /**
     * Returns null unless the module was built with the BaseView constructor.
     */
    @Provides
    public BaseView provideBaseView() {
        return mBaseView;
    }

    /**
     * Nothing is cached: every call creates a new ComplaintService from the two arguments, so it
     * never returns null.
     */
    @Provides
    public ComplaintService provideComplaintService(RequestHelper requestHelper, Retrofit retrofit) {
        return new ComplaintService(requestHelper, retrofit);
    }
}
