/*
 * Hands the view of the screen that created it to Dagger, and builds the LoginService. Each
 * constructor sets one of the five view fields and leaves the rest null, so a module made from a
 * RegisterView returns null from provideLoginView. The factories' non-null checks turn such a
 * request into a NullPointerException.
 */
package com.android.businesslibrary.login;

import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.businesslibrary.login.bindphone.IBindPhoneView;
import com.android.businesslibrary.login.net.LoginService;
import com.android.businesslibrary.login.register.RegisterSupplementView;
import com.android.businesslibrary.login.register.RegisterView;
import com.android.businesslibrary.login.resetpassword.ForgetPasswordView;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@PerActivity
@Module
public class LoginModule {
    /**
     * Only the field that matches the constructor used is set; the other four stay null.
     */
    LoginView mLoginView;

    RegisterView mRegisterView;

    ForgetPasswordView mResetPasswordView;

    IBindPhoneView mIBindPhoneView;

    RegisterSupplementView mRegisterSupplementView;

    public LoginModule(LoginView loginView) {
        mLoginView = loginView;
    }

    public LoginModule(RegisterView registerView) {
        mRegisterView = registerView;
    }

    public LoginModule(ForgetPasswordView resetPasswordView) {
        mResetPasswordView = resetPasswordView;
    }

    public LoginModule(IBindPhoneView bindPhoneView) {
        mIBindPhoneView = bindPhoneView;
    }

    public LoginModule(RegisterSupplementView registerSupplementView) {
        mRegisterSupplementView = registerSupplementView;
    }

    @Provides
    public LoginService provideLoginApi(RequestHelper requestHelper, Retrofit retrofit) {
        return new LoginService(requestHelper, retrofit);
    }

    @Provides
    public LoginView provideLoginView() {
        return mLoginView;
    }

    @Provides
    public RegisterView provideRegisterView() {
        return mRegisterView;
    }

    @Provides
    public ForgetPasswordView provideResetPasswordView() {
        return mResetPasswordView;
    }

    @Provides
    public IBindPhoneView provideIBindPhoneView() {
        return mIBindPhoneView;
    }

    @Provides
    public RegisterSupplementView provideRegisterSupplementView() {
        return mRegisterSupplementView;
    }
}
