/*
 * Callbacks that BindPhonePresenter uses to report request start, bind success and bind failure to
 * the screen.
 */
package com.android.businesslibrary.login.bindphone;

import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.userinfo.LoginBean;

public interface IBindPhoneView extends BaseView {
    void bindSuccess(Object o);
    void bindSuccessForOther(LoginBean o);
    void bindFailed(Object o);
    void startResetRequest();
}
