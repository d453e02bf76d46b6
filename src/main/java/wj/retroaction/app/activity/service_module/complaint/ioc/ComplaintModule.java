/*
 * Supplies what the complaint screens' injection graph asks for: one of five screen view
 * interfaces or a BaseView, plus a ComplaintService built from a RequestHelper and a Retrofit.
 * Each constructor stores only the view it receives, so the other five view fields stay null and
 * their provide methods return null. The factories that wrap these methods throw on a null result,
 * so a module built for one screen serves only that screen's view. The service method depends on
 * no stored field and works with any constructor.
 */
package wj.retroaction.app.activity.service_module.complaint.ioc;

import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintHomeView;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintOrderDetailView;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintOrderListView;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintSearchAddressView;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintSubmitView;

@Module
@PerActivity
public class ComplaintModule {
    private IComplaintHomeView mComplaintHomeView;
    private IComplaintSubmitView mComplaintSubmitView;
    private IComplaintOrderListView mComplaintOrderListView;
    private IComplaintOrderDetailView mComplaintDetailView;
    private IComplaintSearchAddressView mComplaintSearchAddressView;
    private BaseView mBaseView;

    /**
     * The overload is picked by the argument's static type, so an object implementing more than
     * one of these view interfaces needs a cast to choose one, or the call is ambiguous.
     */
    public ComplaintModule(IComplaintHomeView complaintHomeView) {
        this.mComplaintHomeView = complaintHomeView;
    }

    public ComplaintModule(IComplaintSubmitView complaintSubmitView) {
        this.mComplaintSubmitView = complaintSubmitView;
    }

    public ComplaintModule(IComplaintOrderListView complaintOrderListView) {
        this.mComplaintOrderListView = complaintOrderListView;
    }

    public ComplaintModule(IComplaintOrderDetailView complaintDetailView) {
        this.mComplaintDetailView = complaintDetailView;
    }

    public ComplaintModule(IComplaintSearchAddressView complaintSearchAddressView) {
        this.mComplaintSearchAddressView = complaintSearchAddressView;
    }

    public ComplaintModule(BaseView baseView) {
        this.mBaseView = baseView;
    }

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

    @Provides
    public BaseView provideBaseView() {
        return mBaseView;
    }

    /**
     * 返回服务类
     */
    @Provides
    public ComplaintService provideComplaintService(RequestHelper helper, Retrofit retrofit) {
        // A new ComplaintService is built on each call from whatever RequestHelper and Retrofit
        // the graph passes in; nothing here caches it.
        return new ComplaintService(helper, retrofit);
    }
}
