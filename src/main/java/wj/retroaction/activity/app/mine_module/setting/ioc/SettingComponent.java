/*
 * Dagger component, scoped per activity, that fills AboutActivity's injected fields from
 * SettingModule plus what the ApplicationComponent dependency exposes, such as the RequestHelper
 * and Retrofit that SettingService needs.
 */
package wj.retroaction.activity.app.mine_module.setting.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.mine_module.setting.page.AboutActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = SettingModule.class)
public interface SettingComponent {

    void inject(AboutActivity aboutActivity);

}
