/*
 * Declares the per-activity injection graph for the three account security pages. It takes
 * app-wide objects from an ApplicationComponent dependency and takes the page views and the
 * service from AccountSecurityModule. It exposes one inject method per page, which fills that
 * page's injected members.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.app.activity.mine_module.accountsecurity.page.AccountSecurityActivity;
import wj.retroaction.app.activity.mine_module.accountsecurity.page.ResetPasswordActivity;
import wj.retroaction.app.activity.mine_module.accountsecurity.page.ResetPhoneActivity;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = AccountSecurityModule.class)
public interface AccountSecurityComponent {

    void inject(ResetPhoneActivity resetPhoneActivity);
    void inject(ResetPasswordActivity resetPasswordActivity);
    void inject(AccountSecurityActivity accountSecurityActivity);
}
