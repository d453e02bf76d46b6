/*
 * Supplies the account-security graph with a page view and the network service. Each view is held
 * in its own field, set by the matching one-argument constructor, and handed back unchanged by its
 * provide method. The service is built on every request from the application's RequestHelper and
 * Retrofit.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.activity.app.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.AccountSecurityView;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.ResetPasswordView;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.ResetPhoneView;

@PerActivity
@Module
public class AccountSecurityModule {

    /**
     * Only the field matching the constructor used is set; the other two stay null, and asking for
     * one of them makes its factory throw.
     */
    AccountSecurityView mMineView;
    ResetPhoneView mResetPhoneView;
    ResetPasswordView mSetPasswordView;

    /**
     * Leaves all three views null, so only the service provider can succeed with a module made
     * this way.
     */
    public AccountSecurityModule() {
    }

    public AccountSecurityModule(ResetPasswordView setPasswordView) {
        this.mSetPasswordView = setPasswordView;
    }


    public AccountSecurityModule(ResetPhoneView resetPhoneView) {
        this.mResetPhoneView = resetPhoneView;
    }

    public AccountSecurityModule(AccountSecurityView mineView) {
        this.mMineView = mineView;
    }

    @Provides
    public AccountSecurityView provideMineView() {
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
    public AccountSecurityService provideMineService(RequestHelper requestHelper, Retrofit retrofit) {
        return new AccountSecurityService(requestHelper, retrofit);
    }


}
