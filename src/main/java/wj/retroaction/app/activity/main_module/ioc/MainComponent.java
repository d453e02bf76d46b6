/*
 * Declares an activity-scoped injector for MainActivity that draws on the objects
 * ApplicationComponent exposes and on MainModule's bindings.
 */
package wj.retroaction.app.activity.main_module.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.main_module.page.MainActivity;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = MainModule.class
)
public interface MainComponent {

    void inject(MainActivity activity);

}
