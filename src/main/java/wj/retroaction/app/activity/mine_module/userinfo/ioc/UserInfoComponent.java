/*
 * Declares the injection entry points for the user-info screens and one service accessor. Dagger
 * implements it, taking app-wide objects from ApplicationComponent and everything else from
 * UserInfoModule, under the PerActivity scope.
 */
package wj.retroaction.app.activity.mine_module.userinfo.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.mine_module.MineModuleActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.IdentityInfonActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.ProfessionalTypeActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.RenterAuthActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.SetNickNameActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.UserInfoActivity;
import wj.retroaction.app.activity.mine_module.userinfo.page.UserInterestsActivity;
import wj.retroaction.app.activity.mine_module.userinfo.retrofit.UserInfoService;

@PerActivity
@Component(
    dependencies = ApplicationComponent.class,
    modules = UserInfoModule.class
)
public interface UserInfoComponent {
    /**
     * Each overload fills the injectable members of one activity type; the overload is chosen by
     * the argument's declared type.
     */
    void inject(UserInfoActivity userInfoActivity);

    void inject(SetNickNameActivity setNickNameActivity);

    void inject(RenterAuthActivity renterAuthActivity);

    void inject(IdentityInfonActivity identityInfonActivity);

    void inject(MineModuleActivity mineModuleActivity);

    /**
     * Lets callers obtain a UserInfoService without an activity to inject.
     */
    UserInfoService getMineService();

    void inject(ProfessionalTypeActivity professionaltypeActivity);

    void inject(UserInterestsActivity userinterestsActivity);
}
