/*
 * Activity-scoped Dagger component that depends on ApplicationComponent and uses MineModule, so it
 * can fill a MineFragment's injected fields and hand out a MineService.
 */
package wj.retroaction.app.activity.main_module.ioc.mine;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.main_module.fragment.MineFragment;
import wj.retroaction.app.activity.main_module.retrofit.mine.MineService;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = MineModule.class)
public interface MineComponent {

    /**
     * Fills the injectable members of the given fragment from the bindings this component can
     * reach.
     */
    void inject(MineFragment mineFragment);

    MineService getMineService();
}
