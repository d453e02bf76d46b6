/*
 * Declares the object graph for the account-security pages. Its three inject methods let the built
 * component fill the members of the account-security activity, the reset-password activity and the
 * reset-phone activity from application-wide objects and the module's views and service.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.ioc;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;

import dagger.Component;

import wj.retroaction.activity.app.mine_module.accountsecurity.page.AccountSecurityActivity;
import wj.retroaction.activity.app.mine_module.accountsecurity.page.ResetPasswordActivity;
import wj.retroaction.activity.app.mine_module.accountsecurity.page.ResetPhoneActivity;

/**
 * Each inject call fills the given activity's injectable members from this graph, so call it
 * before the activity reads them.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {AccountSecurityModule.class})
public interface AccountSecurityComponent {

    void inject(ResetPhoneActivity resetPhoneActivity);

    void inject(ResetPasswordActivity resetPasswordActivity);

    void inject(AccountSecurityActivity accountSecurityActivity);
}
