/*
 * Callbacks a login screen implements so a presenter can report progress, success, failure and
 * appeal results, and route to phone-binding flows; @PerActivity marks its Dagger scope.
 */
package com.android.businesslibrary.login;

import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.dagger.PerActivity;
import com.android.businesslibrary.login.bean.TripartiteBindPhoneBean;

@PerActivity
public interface LoginView extends BaseView {

    void gotoBindPhone(Object obj);

    void startLoginRequest();

    void loginError();

    void loginSuccess(Object obj);

    void passWordLoginFail(String name,String pass);

    void AppealSuccess(Object obj);

    void AppealFail(Object object);

    void gotoOtherBind(TripartiteBindPhoneBean tripartiteBindPhoneBean);

}
