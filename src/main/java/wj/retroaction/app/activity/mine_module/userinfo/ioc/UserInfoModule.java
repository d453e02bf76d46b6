/*
 * Supplies the views and the UserInfoService for the user-info graph. Each constructor stores
 * exactly one view and leaves the others null, so a module instance serves only the screens whose
 * presenter needs that one view. The provides methods return the stored fields unchanged.
 * UserInfoService, by contrast, is built fresh on every call from the RequestHelper and Retrofit
 * passed in.
 */
package wj.retroaction.app.activity.mine_module.userinfo.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPasswordView;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPhoneView;
import wj.retroaction.app.activity.mine_module.setting.view.IAboutView;
import wj.retroaction.app.activity.mine_module.userinfo.retrofit.UserInfoService;
import wj.retroaction.app.activity.mine_module.userinfo.view.IProfessionalTypeView;
import wj.retroaction.app.activity.mine_module.userinfo.view.IUserInterestsView;
import wj.retroaction.app.activity.mine_module.userinfo.view.UserInfoView;

@PerActivity
@Module
public class UserInfoModule {

    /**
     * Set only by the UserInfoView constructor; with any other constructor it stays null, and the
     * matching factory then throws NullPointerException.
     */
    UserInfoView mMineView;

    @Provides
    public UserInfoView provideMineView() {
        return mMineView;
    }

    public UserInfoModule(UserInfoView mineView) {
        mMineView = mineView;
    }

    /**
     * Leaves every view null. Builder uses this when no module is set, so it only suits targets
     * that need no view, such as IdentityInfonActivity.
     */
    public UserInfoModule() {
    }

    /**
     * Set only by the ResetPhoneView constructor.
     */
    ResetPhoneView mResetPhoneView;

    @Provides
    public ResetPhoneView provideResetPhoneView() {
        return mResetPhoneView;
    }

    public UserInfoModule(ResetPhoneView resetPhoneView) {
        mResetPhoneView = resetPhoneView;
    }

    /**
     * Set only by the ResetPasswordView constructor.
     */
    ResetPasswordView mSetPasswordView;

    @Provides
    public ResetPasswordView provideResetPasswordView() {
        return mSetPasswordView;
    }

    public UserInfoModule(ResetPasswordView resetPasswordView) {
        mSetPasswordView = resetPasswordView;
    }

    /**
     * Set only by the IAboutView constructor.
     */
    IAboutView iAboutView;

    @Provides
    public IAboutView provideIAboutView() {
        return iAboutView;
    }

    public UserInfoModule(IAboutView iAboutView) {
        this.iAboutView = iAboutView;
    }

    /**
     * 提供UserInfoService
     */
    @Provides
    public UserInfoService provideMineService(RequestHelper requestHelper, Retrofit retrofit) {
        // Creates a new service on every call; nothing here keeps it.
        return new UserInfoService(requestHelper, retrofit);
    }

    /**
     * Set only by the IProfessionalTypeView constructor.
     */
    IProfessionalTypeView mProfessionalTypeView;
    @Provides
    public IProfessionalTypeView provideProfessionalTypeView() {
        return mProfessionalTypeView;
    }

    public UserInfoModule(IProfessionalTypeView professionalTypeView) {
        this.mProfessionalTypeView = professionalTypeView;
    }

    /**
     * Set only by the IUserInterestsView constructor.
     */
    IUserInterestsView mUserInterestsView;
    @Provides
    public IUserInterestsView provideUserInterestsView() {
        return mUserInterestsView;
    }

    public UserInfoModule(IUserInterestsView userInterestsView) {
        this.mUserInterestsView = userInterestsView;
    }

}
