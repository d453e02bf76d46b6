/*
 * Validates the phone number and verification code, then sends a bind request through LoginService
 * and reports the outcome to IBindPhoneView. bindPhone serves the existing-login case with uid and
 * token, and bindPhoneForOther serves the third-party case with the profile fields. Both apply the
 * same checks in the same order and stop at the first failing check with a tip and no request.
 * Both call startResetRequest before the request, and on any failure they show a tip and call
 * bindFailed.
 */
package com.android.businesslibrary.login.bindphone;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.R;
import com.android.businesslibrary.login.net.LoginService;

import javax.inject.Inject;

public class BindPhonePresenter extends BasePresenter {
    private LoginService mLoginService;
    private IBindPhoneView mIBindPhoneView;

    @Inject
    public BindPhonePresenter(LoginService loginService, IBindPhoneView iBindPhoneView) {
        mLoginService = loginService;
        mIBindPhoneView = iBindPhoneView;

    }

    @Override
    protected BaseView getView() {
        return mIBindPhoneView;
    }


    /**
     * 绑定手机号
     */
    public void bindPhone(String phone, String captCh, String uid, String token) {
        // Spaces are removed first, so "138 1234 5678" becomes "13812345678", which has 11
        // characters and passes; "138 1234 567" has 10 and gets "手机号有误".
        phone = StringUtils.replaceSpace(phone);
        if (StringUtils.isEmpty(phone)) {
            mIBindPhoneView.showTopTip("手机号码不能为空", R.mipmap.icon_tipview_failed);
            return;
        } else if (phone.length() != 11) {
            mIBindPhoneView.showTopTip("手机号有误", R.mipmap.icon_tipview_failed);
            return;
        } else if (StringUtils.isEmpty(captCh)) {
            mIBindPhoneView.showTopTip("验证码不能为空", R.mipmap.icon_tipview_failed);
            return;
        } else if (captCh.length() != 4) {
            mIBindPhoneView.showTopTip("验证码有误", R.mipmap.icon_tipview_failed);
            return;
        }
        mIBindPhoneView.startResetRequest();
        // "DIALOG_LOADING" is passed to requestDate as the loading style; the callback below runs
        // once the request ends.
        requestDate(mLoginService.bindPhone(phone, captCh, uid, token), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The raw result is forwarded; in mode 1 the activity ignores it and updates its
                // own LoginBean.
                mIBindPhoneView.bindSuccess(o);
            }

            @Override
            public void onFaild(Object info) {
                // The failure payload is assumed to be a BaseBean; its msg is shown when present,
                // otherwise the generic message.
                BaseBean bean = (BaseBean) info;
                mIBindPhoneView.showTopTip(!StringUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                mIBindPhoneView.bindFailed(info);
            }

            @Override
            public void onNetWorkError(String info) {
                // Connectivity is checked again at failure time to choose between the offline
                // message and the generic one.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mIBindPhoneView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mIBindPhoneView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
                mIBindPhoneView.bindFailed(info);
            }
        });
    }

    /**
     * 绑定手机号
     * 其他用户
     */
    public void bindPhoneForOther(String phone, String captCha, String avatar, String nickname, String openid, String thirdparty) {

        phone = StringUtils.replaceSpace(phone);
        if (StringUtils.isEmpty(phone)) {
            mIBindPhoneView.showTopTip("手机号码不能为空", R.mipmap.icon_tipview_failed);
            return;
        } else if (phone.length() != 11) {
            mIBindPhoneView.showTopTip("手机号有误", R.mipmap.icon_tipview_failed);
            return;
        } else if (StringUtils.isEmpty(captCha)) {
            mIBindPhoneView.showTopTip("验证码不能为空", R.mipmap.icon_tipview_failed);
            return;
        } else if (captCha.length() != 4) {
            mIBindPhoneView.showTopTip("验证码有误", R.mipmap.icon_tipview_failed);
            return;
        }
        mIBindPhoneView.startResetRequest();
        requestDate(mLoginService.bindPhoneForOther(phone,captCha,avatar,nickname,openid,thirdparty), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Unlike bindPhone, the success payload is cast to LoginBean, because the activity
                // stores it as the new login.
                LoginBean loginBean = (LoginBean) o;
                mIBindPhoneView.bindSuccessForOther(loginBean);
            }

            @Override
            public void onFaild(Object info) {
                BaseBean bean = (BaseBean) info;
                mIBindPhoneView.showTopTip(!StringUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                mIBindPhoneView.bindFailed(info);
            }

            @Override
            public void onNetWorkError(String info) {
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mIBindPhoneView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mIBindPhoneView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
                mIBindPhoneView.bindFailed(info);
            }
        });

    }

}
