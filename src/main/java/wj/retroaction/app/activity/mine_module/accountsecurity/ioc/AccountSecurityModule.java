/*
 * Supplies the account security graph with the page view that the module was constructed with,
 * plus an AccountSecurityService built from the app's RequestHelper and Retrofit. Each view
 * constructor sets exactly one view field, so the other two view providers return null for that
 * instance.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import wj.retroaction.app.activity.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.AccountSecurityView;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPasswordView;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPhoneView;

@PerActivity
@Module
public class AccountSecurityModule {

    /**
     * The constructor used decides which one of these three fields is set. The no-arg constructor
     * leaves all three null.
     */
    AccountSecurityView mMineView;
    ResetPhoneView mResetPhoneView;
    ResetPasswordView mSetPasswordView;

    public AccountSecurityModule() {
    }

    public AccountSecurityModule(AccountSecurityView mineView) {
        mMineView = mineView;
    }

    public AccountSecurityModule(ResetPhoneView resetPhoneView) {

        mResetPhoneView = resetPhoneView;
    }

    public AccountSecurityModule(ResetPasswordView setPasswordView) {
        mSetPasswordView = setPasswordView;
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

    /**
     * The service factory calls this again on every request and does not cache the result, so each
     * presenter built by the component receives its own service instance.
     */
    @Provides
    public AccountSecurityService provideMineService(RequestHelper requestHelper, Retrofit retrofit) {
        return new AccountSecurityService(requestHelper, retrofit);
    }
}
