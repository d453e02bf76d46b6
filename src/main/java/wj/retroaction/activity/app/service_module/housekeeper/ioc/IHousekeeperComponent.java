/*
 * Declares the per-activity Dagger component that combines HousekeeperModule with bindings exposed
 * by ApplicationComponent and fills MyHousekeeperActivity's injected fields.
 */
package wj.retroaction.activity.app.service_module.housekeeper.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.service_module.housekeeper.page.MyHousekeeperActivity;

@PerActivity
@Component(modules = HousekeeperModule.class,dependencies = ApplicationComponent.class)
public interface IHousekeeperComponent {

    void inject(MyHousekeeperActivity myHousekeeperActivity);
}
