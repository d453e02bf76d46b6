/*
 * Declares the injection entry points for the clean screens: five activities, each paired with one
 * view type, plus the query fragment. Each is injected from CleanModule and the objects exported
 * by ApplicationComponent. DaggerICleanComponent implements it, and its builder requires both
 * inputs before build.
 */
package wj.retroaction.activity.app.service_module.clean.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.service_module.clean.fragment.CleanQueryFragment;
import wj.retroaction.activity.app.service_module.clean.page.CleanComplaintActivity;
import wj.retroaction.activity.app.service_module.clean.page.CleanOrderActivity;
import wj.retroaction.activity.app.service_module.clean.page.CleanOrderDetailActivity;
import wj.retroaction.activity.app.service_module.clean.page.CleanProgressActivity;
import wj.retroaction.activity.app.service_module.clean.page.CleanQueryActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = CleanModule.class)
public interface ICleanComponent {
    void inject(CleanQueryActivity newCleanQueryActivity);

    void inject(CleanOrderActivity cleanOrderActivity);

    void inject(CleanOrderDetailActivity newCleanOrderDetailActivity);

    void inject(CleanProgressActivity newCleanProgressActivity);

    void inject(CleanComplaintActivity cleanComplaintActivity);

    void inject(CleanQueryFragment cleanQueryFragment);
}
