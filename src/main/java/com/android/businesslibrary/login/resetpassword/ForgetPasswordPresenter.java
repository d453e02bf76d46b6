/*
 * Validates the reset-password form and sends it to LoginService, reporting the outcome through
 * ForgetPasswordView. The checks stop at the first failure with a warning tip, and only fully
 * valid input reaches startResetRequest and the request. Every request outcome ends in either
 * resetSuccess or resetFailed, so the view's submit button is enabled again after any failure.
 */
package com.android.businesslibrary.login.resetpassword;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.R;
import com.android.businesslibrary.login.net.LoginService;

import javax.inject.Inject;

/**
 * 重置密码
 */
@PerActivity
public class ForgetPasswordPresenter extends BasePresenter {
    private LoginService mLoginService;

    private ForgetPasswordView mResetPasswordView;

    @Inject public ForgetPasswordPresenter(LoginService mLoginService,
            ForgetPasswordView mResetPasswordView) {
        this.mLoginService = mLoginService;
        this.mResetPasswordView = mResetPasswordView;
    }

    /**
     * The phone is checked after replaceSpace and must then be exactly 11 characters long. The
     * code must be exactly 4 characters, so "12345" is rejected. The password must be 6 to 24
     * characters inclusive, so "abc12" (5) fails and a 24-character one passes.
     */
    public void resetPassword(String phone, String captCh, String password) {
        String phoneDigits = StringUtils.replaceSpace(phone);
        if (StringUtils.isEmpty(phoneDigits)) {
            mResetPasswordView.showTopTip("电话号码不能为空", R.mipmap.icon_warning);
            return;
        }

        if (phoneDigits.length() != 11) {
            mResetPasswordView.showTopTip("请输入正确的电话号码", R.mipmap.icon_warning);
            return;
        }

        if (StringUtils.isEmpty(captCh)) {
            mResetPasswordView.showTopTip("验证码不能为空", R.mipmap.icon_warning);
            return;
        }

        if (captCh.length() != 4) {
            mResetPasswordView.showTopTip("请输入正确的验证码", R.mipmap.icon_warning);
            return;
        }

        if (StringUtils.isEmpty(password)) {
            mResetPasswordView.showTopTip("密码不能为空", R.mipmap.icon_warning);
            return;
        }

        if (password.length() < 6 || password.length() > 24) {
            mResetPasswordView.showTopTip("密码只支持字母和数字，长度在6~24位", R.mipmap.icon_warning);
            return;
        }

        mResetPasswordView.startResetRequest();
        // The phone is sent after replaceSpace, not as raw text, while the code and password are
        // sent as typed.
        requestDate(mLoginService.resetPassword(phoneDigits, captCh, password), "DIALOG_LOADING",
                new BaseCallBack() {

                    @Override public void onNetWorkError(String msg) {
                        // A network error is split by current connectivity: with no connection the
                        // offline tip is shown, otherwise a generic error tip.
                        if (!NetWorkUtils.isNetworkConnected(
                                BaseApplication.getInstance().getContext())) {
                            mResetPasswordView.showTopTip("网络去火星了",
                                    R.mipmap.icon_tipview_failed);
                        } else {
                            mResetPasswordView.showTopTip("对不起，出错了",
                                    R.mipmap.icon_tipview_failed);
                        }
                        mResetPasswordView.resetFailed();
                    }

                    @Override public void onSuccess(Object result) {
                        mResetPasswordView.showTopTip("重置成功", R.mipmap.icon_warning);
                        mResetPasswordView.resetSuccess();
                    }

                    @Override public void onFaild(Object msg) {
                        BaseBean bean = (BaseBean) msg;
                        // A server message is shown when present; a null bean or an empty message
                        // falls back to the generic error tip.
                        if (bean != null && StringUtils.isNotEmpty(bean.getMsg())) {
                            mResetPasswordView.showTopTip(bean.getMsg(),
                                    R.mipmap.icon_tipview_failed);
                        } else {
                            mResetPasswordView.showTopTip("对不起，出错了",
                                    R.mipmap.icon_tipview_failed);
                        }
                        mResetPasswordView.resetFailed();
                    }
                });
    }

    @Override protected BaseView getView() {
        return mResetPasswordView;
    }
}
