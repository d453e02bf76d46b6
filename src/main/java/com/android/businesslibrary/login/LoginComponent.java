/*
 * Per-activity Dagger component that injects the login, quick-login, register, forget-password,
 * bind-phone, account-appeal and register-supplement screens. It draws on LoginModule, plus
 * ApplicationComponent for bindings the module lacks, such as the RequestHelper and Retrofit that
 * LoginService needs. Each screen builds it with a LoginModule made from its own view.
 */
package com.android.businesslibrary.login;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.dagger.component.ApplicationComponent;
import com.android.businesslibrary.login.bindphone.BindPhoneActivity;
import com.android.businesslibrary.login.net.LoginService;
import com.android.businesslibrary.login.register.RegisterActivity;
import com.android.businesslibrary.login.register.RegisterSupplementActivity;
import com.android.businesslibrary.login.register.RegisterView;
import com.android.businesslibrary.login.resetpassword.ForgetPasswordActivity;
import com.android.businesslibrary.login.resetpassword.ForgetPasswordView;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    //注入对象
    void inject(LoginActivity activity);

    void inject(QuickLoginFragment quickloginFragment);

    void inject(RegisterActivity registerActivity);

    void inject(ForgetPasswordActivity forgetPasswordActivity);

    void inject(BindPhoneActivity bindPhoneActivity);

    void inject(AccountAppealActivity accountAppealActivity);

    void inject(RegisterSupplementActivity registerSupplementActivity);

    /**
     * Provision methods expose module bindings. Calling getLoginView on a component whose module
     * was built for another screen fails, because the LoginView factory rejects null.
     */
    LoginView getLoginView();

    LoginService getLoginApi();

    RegisterView getRegisterView();

    ForgetPasswordView getResetPasswordView();
}
