/*
 * Dagger component that injects the repair screens' activities, with one inject method per
 * activity type. It is scoped @PerActivity and depends on ApplicationComponent, so bindings
 * BaoXiuModule does not provide, such as the Retrofit that BaoXiuService needs, must be exposed by
 * that application component. Because BaoXiuModule holds only the single view passed to its
 * constructor, a component built from a given module can only serve activities that need that view
 * or no view at all.
 */
package wj.retroaction.app.activity.service_module.baoxiu.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairAreaActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairCancelOrderActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairContentActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairContractListActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairDetailActivty;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairOrderListActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairProgressActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairProjectActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairRepeatActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairSubmitActivity;
import wj.retroaction.app.activity.service_module.baoxiu.page.RepairTypeActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {BaoXiuModule.class})
public interface BaoXiuComponent {
    // Dagger picks the overload by the argument's declared type and fills only the members known
    // to that type, so a subclass passed as a listed activity type gets no injection for its own
    // extra fields.
    void inject(RepairOrderListActivity RepairOrderListActivity);

    void inject(RepairSubmitActivity repairSubmitActivity);

    void inject(RepairDetailActivty repairDetailActivty);

    void inject(RepairContractListActivity repairContractListActivity);

    void inject(RepairProjectActivity repairProjectActivity);

    void inject(RepairCancelOrderActivity repairCancelOrderActivity);

    void inject(RepairTypeActivity repairTypeActivity);

    void inject(RepairContentActivity repairContentActivity);

    void inject(RepairAreaActivity repairAreaActivity);

    void inject(RepairProgressActivity repairAreaActivity);

    void inject(RepairRepeatActivity RepairRepeatActivity);

    void inject(BaoXiuEvaluateActivity BaoXiuEvaluateActivity);
}
