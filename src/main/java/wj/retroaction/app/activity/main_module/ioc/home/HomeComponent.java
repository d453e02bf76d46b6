/*
 * Declares a fragment-scoped injector that fills a HomeFragment using the objects
 * ApplicationComponent exposes and HomeModule's bindings; DaggerHomeComponent implements it.
 */
package wj.retroaction.app.activity.main_module.ioc.home;

import com.android.baselibrary.dagger.PerFragment;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.main_module.fragment.HomeFragment;

@PerFragment
@Component(
        dependencies = ApplicationComponent.class,
        modules = HomeModule.class
)
public interface HomeComponent {

    void inject(HomeFragment fragment);

}
