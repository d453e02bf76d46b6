/*
 * Dagger component, scoped per activity, that draws on the application component's bindings plus
 * MyCollectModule to fill the injected fields of the house and action collection fragments.
 */
package wj.retroaction.activity.app.mine_module.collect.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.mine_module.collect.fragment.ActionCollectFragment;
import wj.retroaction.activity.app.mine_module.collect.fragment.HouseCollectFragment;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = MyCollectModule.class)
public interface MyCollectComponent {
    void inject(HouseCollectFragment houseCollectFragment);

    void inject(ActionCollectFragment actionCollectFragment);
}
