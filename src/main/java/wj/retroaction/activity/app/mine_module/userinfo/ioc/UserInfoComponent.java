/*
 * Declares the injection contract for the user-info screens: six activity types can be injected,
 * and UserInfoService can be obtained directly. Objects come from UserInfoModule and from the
 * getters of ApplicationComponent, which must be supplied when the component is built.
 */
package wj.retroaction.activity.app.mine_module.userinfo.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.mine_module.MineModuleActivity;
import wj.retroaction.activity.app.mine_module.userinfo.page.IdentityInfonActivity;
import wj.retroaction.activity.app.mine_module.userinfo.page.RenterAuthActivity;
import wj.retroaction.activity.app.mine_module.userinfo.page.SetNickNameActivity;
import wj.retroaction.activity.app.mine_module.userinfo.page.UnlockRenterAuthActivity;
import wj.retroaction.activity.app.mine_module.userinfo.page.UserInfoActivity;
import wj.retroaction.activity.app.mine_module.userinfo.retrofit.UserInfoService;

/**
 * The ApplicationComponent dependency means only the objects it exposes (user storage, request
 * helper, Retrofit, public service) are available here, alongside whatever UserInfoModule
 * provides.
 */
@PerActivity
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {UserInfoModule.class})
public interface UserInfoComponent {
    //定义注入的方法
    void inject(UserInfoActivity userInfoActivity);

    void inject(SetNickNameActivity setNickNameActivity);

    void inject(RenterAuthActivity renterAuthActivity);

    void inject(IdentityInfonActivity identityInfonActivity);

    void inject(UnlockRenterAuthActivity unlockRenterAuthActivity);

    void inject(MineModuleActivity mineModuleActivity);

    //提供用来注入的对象
    UserInfoService getMineService();
}
