/*
 * Declares an activity-scoped graph that takes app-wide objects from ApplicationComponent, adds
 * HousekeeperModule's bindings, and fills MyHousekeeperActivity's @Inject fields through inject.
 */
package wj.retroaction.app.activity.service_module.housekeeper.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.service_module.housekeeper.page.MyHousekeeperActivity;

@Component(dependencies = ApplicationComponent.class,modules = HousekeeperModule.class)
@PerActivity
public interface IHousekeeperComponent {
	public void inject( MyHousekeeperActivity myHousekeeperActivity );
	
}
