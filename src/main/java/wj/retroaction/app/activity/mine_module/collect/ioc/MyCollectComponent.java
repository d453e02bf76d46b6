/*
 * Declares a per-activity injection graph that joins MyCollectModule with the bindings exposed by
 * ApplicationComponent and fills the @Inject fields of MyHouseCollectActivity,
 * HouseCollectFragment and ActionCollectFragment. Each instance is built from an application
 * component and a module holding the view.
 */
package wj.retroaction.app.activity.mine_module.collect.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.mine_module.collect.fragment.ActionCollectFragment;
import wj.retroaction.app.activity.mine_module.collect.fragment.HouseCollectFragment;
import wj.retroaction.app.activity.mine_module.collect.page.MyHouseCollectActivity;

@PerActivity
@Component(modules = MyCollectModule.class, dependencies = ApplicationComponent.class)
public interface MyCollectComponent {
    void inject(MyHouseCollectActivity myHouseCollectActivity);

    void inject(HouseCollectFragment houseCollectFragment);

    void inject(ActionCollectFragment actionCollectFragment);
}
