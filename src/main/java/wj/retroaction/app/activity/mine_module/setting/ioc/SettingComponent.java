package wj.retroaction.app.activity.mine_module.setting.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.mine_module.setting.page.AboutActivity;

/**
 * <p>类名称：设置 注入</p>
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = SettingModule.class)
public interface SettingComponent {

    //注入关于页面
    void inject(AboutActivity activity);
}
