/*
 * Declares a per-fragment Dagger component that depends on ApplicationComponent, uses HomeModule,
 * and injects a HomeFragment_3_2.
 */
package wj.retroaction.activity.app.mainmodule.ioc.home;

import com.android.baselibrary.dagger.PerFragment;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.mainmodule.fragment.HomeFragment_3_2;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment_3_2 homeFragment);
}
