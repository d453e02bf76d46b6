/*
 * Declares a per-fragment Dagger component over ApplicationComponent and YeZhuModule, with no
 * inject or provision methods.
 */
package wj.retroaction.activity.app.mainmodule.ioc.home;

import com.android.baselibrary.dagger.PerFragment;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = YeZhuModule.class)
public interface YeZhuComponent {
}
