/*
 * Supplies one view object and the user-info network service to the component. The constructor
 * chosen decides which of the four view fields is filled; the others stay null. The service method
 * builds a new UserInfoService from the request helper and Retrofit on each call.
 */
package wj.retroaction.activity.app.mine_module.userinfo.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.accountsecurity.view.ResetPasswordView;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.ResetPhoneView;
import wj.retroaction.activity.app.mine_module.setting.view.IAboutView;
import wj.retroaction.activity.app.mine_module.userinfo.retrofit.UserInfoService;
import wj.retroaction.activity.app.mine_module.userinfo.view.UserInfoView;

@PerActivity
@Module
public class UserInfoModule {
    /**
     * At most one of these four fields is non-null for a given instance, since each constructor
     * sets only its own field.
     */
    UserInfoView mMineView;
    ResetPhoneView mResetPhoneView;
    ResetPasswordView mSetPasswordView;
    IAboutView iAboutView;


    /**
     * Leaves every view null; any provide method returning a view then yields null, which the
     * matching factory rejects with NullPointerException.
     */
    public UserInfoModule() {
    }

    public UserInfoModule(UserInfoView mineView) {
        mMineView = mineView;
    }

    public UserInfoModule(ResetPhoneView resetPhoneView) {
        this.mResetPhoneView = resetPhoneView;
    }

    public UserInfoModule(ResetPasswordView setPasswordView) {
        mSetPasswordView = setPasswordView;
    }

    public UserInfoModule(IAboutView iAboutView) {
        this.iAboutView = iAboutView;
    }

    /**
     * 提供View对象的方法
     */
    @Provides
    public UserInfoView provideMineView() {
        // Returns whatever the constructor stored, possibly null; the null check happens in
        // UserInfoModule_ProvideMineViewFactory.
        return mMineView;
    }

    @Provides
    public ResetPhoneView provideResetPhoneView() {
        return mResetPhoneView;
    }

    @Provides
    public ResetPasswordView provideResetPasswordView() {
        return mSetPasswordView;
    }

    @Provides
    public IAboutView provideIAboutView() {
        return iAboutView;
    }

    //提供Service
    @Provides
    public UserInfoService provideMineService(RequestHelper requestHelper, Retrofit retrofit) {
        // No caching: each call constructs a fresh service with the given request helper and
        // Retrofit.
        return new UserInfoService(requestHelper, retrofit);
    }
}
