/*
 * Declares the per-activity injection graph for the six complaint activities, built from
 * ComplaintModule plus an ApplicationComponent that supplies shared objects such as RequestHelper,
 * Retrofit and UserStorage. An activity calls the inject overload for its own type to have its
 * injected members filled, and ComplaintSuccessActivity's overload injects nothing. The module
 * must hold the view of the screen being injected.
 */
package wj.retroaction.app.activity.service_module.complaint.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.service_module.complaint.page.ComplaintHomeActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintOrderDetailActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintOrderListActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSearchAddressActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSubmitActivity;
import wj.retroaction.app.activity.service_module.complaint.page.ComplaintSuccessActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ComplaintModule.class})
public interface IComplaintComponent {
    void inject(ComplaintHomeActivity mainActivity);

    void inject(ComplaintSubmitActivity activity);

    void inject(ComplaintSearchAddressActivity activity);

    void inject(ComplaintOrderListActivity activity);

    void inject(ComplaintOrderDetailActivity activity);

    void inject(ComplaintSuccessActivity activity);
}
