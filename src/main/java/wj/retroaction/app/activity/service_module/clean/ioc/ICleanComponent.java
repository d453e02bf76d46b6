/*
 * Declares the activity-scoped component for the clean-service screens, taking UserStorage,
 * RequestHelper and Retrofit from ApplicationComponent, and views plus CleanService from
 * CleanModule.
 */
package wj.retroaction.app.activity.service_module.clean.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.service_module.clean.fragment.CleanQueryFragment;
import wj.retroaction.app.activity.service_module.clean.page.CleanComplaintActivity;
import wj.retroaction.app.activity.service_module.clean.page.CleanOrderActivity;
import wj.retroaction.app.activity.service_module.clean.page.CleanOrderDetailActivity;
import wj.retroaction.app.activity.service_module.clean.page.CleanProgressActivity;
import wj.retroaction.app.activity.service_module.clean.page.CleanQueryActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {CleanModule.class})
public interface ICleanComponent {
    // Each overload fills one screen type's injected members, so callers must build the component
    // with a CleanModule holding that screen's view.
    void inject(CleanQueryActivity cleanQueryActivity);

    void inject(CleanOrderActivity cleanOrderActivity);

    void inject(CleanOrderDetailActivity cleanOrderDetailActivity);

    void inject(CleanProgressActivity cleanProgressActivity);

    void inject(CleanComplaintActivity cleanComplaintActivity);

    void inject(CleanQueryFragment cleanQueryFragment);
}
