/*
 * Declares the per-activity dependency graph for the contract screens. It builds on
 * ApplicationComponent for app-wide objects and on ContractModule for the three views and
 * ContractService. The inject methods fill the injectable fields of one activity and two
 * fragments. The getters hand out the same bindings, so a dependent component can reuse them.
 */
package wj.retroaction.activity.app.service_module.contract;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.service_module.contract.fragment.FeiYongFragment;
import wj.retroaction.activity.app.service_module.contract.fragment.RenterInfoFragment;
import wj.retroaction.activity.app.service_module.contract.retrofit.ContractService;
import wj.retroaction.activity.app.service_module.contract.view.ContractView;
import wj.retroaction.activity.app.service_module.contract.view.FeiYongView;
import wj.retroaction.activity.app.service_module.contract.view.RenterInfoView;

/**
 * 类的用途  合同主页面相关的依赖图器
 *
 */

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = ContractModule.class)
public interface ContractComponent {
    /**
     * Dagger member injection fills each field of the target that is marked for injection, using
     * this component's bindings.
     */
    void  inject(ContractActivity contractActivity);
    void inject(FeiYongFragment feiYongFragment);
    void inject(RenterInfoFragment renterInfoFragment);
    //view
    ContractView getContractView();
    FeiYongView getFeiYongView();
    RenterInfoView getRenterInfoView();
    ContractService getContractService();
}
