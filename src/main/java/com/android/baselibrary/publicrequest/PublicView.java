/*
 * Callbacks PublicPresenter uses to report novice pack success or failure and verification code
 * failures.
 */
package com.android.baselibrary.publicrequest;

import com.android.baselibrary.base.BaseView;

public interface PublicView extends BaseView {

    /**
     * 获取新手额成功
     * @param bean
     */
    void getSuccess(Object bean);


    /**
     * 获取验证码失败
     */
    void getVaildateCodefailed();

    /**
     * 获取新手额失败
     */
    void getFail(Object bean);

}
