/*
 * Declares the dependency-injection component for the complaint screens: it reads shared objects
 * from ApplicationComponent, takes its bindings from ComplaintModule and carries the PerActivity
 * scope. Each screen passes itself to the inject overload for its own type.
 * DaggerIComplaintComponent in this package implements it.
 */
package wj.retroaction.activity.app.service_module.complaint.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.service_module.complaint.page.ComplaintHomeActivity;
import wj.retroaction.activity.app.service_module.complaint.page.ComplaintOrderDetailActivity;
import wj.retroaction.activity.app.service_module.complaint.page.ComplaintOrderListActivity;
import wj.retroaction.activity.app.service_module.complaint.page.ComplaintSearchAddressActivity;
import wj.retroaction.activity.app.service_module.complaint.page.ComplaintSubmitActivity;
import wj.retroaction.activity.app.service_module.complaint.page.ComplaintSuccessActivity;

/**
 * Listing ApplicationComponent as a dependency means the implementation's builder refuses to build
 * without one.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ComplaintModule.class})
public interface IComplaintComponent {

    void inject(ComplaintHomeActivity complaintHomeActivity);

    void inject(ComplaintSubmitActivity complaintSubmitActivity);

    void inject(ComplaintSearchAddressActivity complaintSearchAddressActivity);

    void inject(ComplaintOrderListActivity complaintOrderListActivity);

    void inject(ComplaintOrderDetailActivity complaintOrderDetailActivity);

    // The implementation injects nothing into this activity.
    void inject(ComplaintSuccessActivity complaintSuccessActivity);

}
