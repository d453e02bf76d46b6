/*
 * Declares the per-activity injector for the repair screens: each inject method fills one
 * activity's injected members from BaoXiuModule and from bindings that ApplicationComponent
 * exposes. BaoXiuModule needs RequestHelper and Retrofit to build BaoXiuService but does not
 * provide them, so they must come through that dependency. The module must be built with the view
 * interface that the injected activity asks for. The module returns null for the other views, and
 * the null check in their factories then throws.
 */
package wj.retroaction.activity.app.service_module.baoxiu.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairAreaActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairCancelOrderActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairContentActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairContractListActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairDetailActivty;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairOrderListActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairProgressActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairProjectActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairRepeatActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairSubmitActivity;
import wj.retroaction.activity.app.service_module.baoxiu.page.RepairTypeActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = BaoXiuModule.class)
public interface BaoXiuComponent {
    /**
     * Twelve overloads, one per activity type; the static type of the argument picks the overload.
     */
    void inject(RepairTypeActivity typeActivity);
    void inject(RepairAreaActivity area);
    void inject(RepairProjectActivity project);
    void inject(RepairContentActivity content);
    void inject(RepairSubmitActivity submit);
    void inject(RepairDetailActivty detail);
    void inject(BaoXiuEvaluateActivity activity);
    void inject(RepairOrderListActivity listActivity);
    void inject(RepairContractListActivity contractListActivity);
    void inject(RepairRepeatActivity activity);
    void inject(RepairCancelOrderActivity cancelOrder);
    void inject(RepairProgressActivity progress);
}
