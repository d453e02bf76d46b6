/*
 * Dagger component, scoped per activity, that builds MineModule's bindings on top of what
 * ApplicationComponent exposes, injects a MineFragment and exposes MineService to other code.
 */
package wj.retroaction.activity.app.mainmodule.ioc.mine;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.mainmodule.fragment.MineFragment;
import wj.retroaction.activity.app.mainmodule.retrofit.mine.MineService;

@PerActivity
@Component(modules = MineModule.class, dependencies = ApplicationComponent.class)
public interface MineComponent {
    void inject(MineFragment mineFragment);

    MineService getMineService();
}
