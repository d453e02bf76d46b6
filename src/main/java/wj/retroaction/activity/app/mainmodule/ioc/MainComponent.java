/*
 * Declares a per-activity Dagger component that depends on ApplicationComponent, uses MainModule,
 * and injects a MainActivity through inject.
 */
package wj.retroaction.activity.app.mainmodule.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.mainmodule.MainActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = MainModule.class)
public interface MainComponent {

    void inject(MainActivity mainActivity);
}
