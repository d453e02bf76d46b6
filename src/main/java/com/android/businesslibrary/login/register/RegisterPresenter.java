/*
 * Validates registration input and, when it passes, sends the register request through
 * LoginService. Checks run in a fixed order and stop at the first failure with a top tip. The
 * phone must be present and 11 characters once spaces are removed, the code present and 4
 * characters, and the password present and 6 to 24 characters. Only then does it call startRequest
 * and requestDate. On success it stores the login and notifies the view; on failure or network
 * error it lets the view re-enable its button.
 */
package com.android.businesslibrary.login.register;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.userinfo.LoginBean;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.R;
import com.android.businesslibrary.login.net.LoginService;

import javax.inject.Inject;

/**
 * 注册
 */

@PerActivity
public class RegisterPresenter extends BasePresenter {

    private LoginService mLoginService;

    private RegisterView mRegisterView;

    /**
     * Created with the presenter; its only use here is storing the login after a successful
     * registration.
     */
    private UserStorage userStorage = new UserStorage();

    @Inject
    public RegisterPresenter(LoginService loginService, RegisterView registerView) {
        this.mLoginService = loginService;
        this.mRegisterView = registerView;
    }

    public void registerCount(String phone,String captCh,String password){
        // Strips the spaces the activity's formatter inserts, so "138 1234 5678" becomes 11
        // characters and passes the length check.
        phone = StringUtils.replaceSpace(phone);
        if (StringUtils.isEmpty(phone)) {
            mRegisterView.showTopTip("手机号码不能为空", R.mipmap.icon_warning);
        } else if (phone.length() != 11) {
            mRegisterView.showTopTip("请输入正确的手机号码", R.mipmap.icon_warning);
        } else if (StringUtils.isEmpty(captCh)) {
            mRegisterView.showTopTip("验证码不能为空", R.mipmap.icon_warning);
        } else if (captCh.length() != 4) {
            mRegisterView.showTopTip("请输入正确的验证码", R.mipmap.icon_warning);
        } else if (StringUtils.isEmpty(password)) {
            mRegisterView.showTopTip("密码不能为空", R.mipmap.icon_warning);
        } else if(password.length()<6 || password.length()>24){
            mRegisterView.showTopTip("密码只支持字母和数字，长度在6~24位", R.mipmap.icon_warning);
        }else{
            mRegisterView.startRequest();
            requestDate(mLoginService.registerCount(phone, captCh, password)
                    , "DIALOG_LOADING", new BaseCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            // The cast relies on the success value being the LoginBean emitted by
                            // registerCount.
                            LoginBean loginBean = (LoginBean) o;
                            loginBean.getObj().setIsHaveNewPackage(1); // 标记新注册用户有新手礼包
                            userStorage.login(loginBean);
                            mRegisterView.regisetrSuccess(o);
                        }

                        @Override
                        public void onFaild(Object o) {
                            BaseBean baseBean = (BaseBean) o;
                            // Falls back to a generic message when the server sends none.
                            mRegisterView.showTopTip(baseBean.getMsg() != null ? baseBean.getMsg() : "对不起，出错了！",R.mipmap.icon_tipview_failed);
                            mRegisterView.regisetrFailed();
                        }

                        @Override
                        public void onNetWorkError(String msg) {
                            // No tip is shown in this callback; only the button state is restored.
                            mRegisterView.regisetrFailed();
                        }
                    });
        }
    }

    @Override
    protected BaseView getView() {
        return mRegisterView;
    }
}
