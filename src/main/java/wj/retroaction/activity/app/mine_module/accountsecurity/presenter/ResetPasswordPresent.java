/*
 * Handles password changes: reSetPassword sends the old and new password through
 * AccountSecurityService and reports back to ResetPasswordView. On success it marks the password
 * as saved in UserStorage before telling the view, so storage is already updated when the view
 * reacts.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.activity.app.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.ResetPasswordView;

/**
 * 设置密码
 */
public class ResetPasswordPresent extends BasePresenter {
    ResetPasswordView mSetPasswordView;
    UserStorage mUserStorage;
    AccountSecurityService mineService;//接口定义
    @Inject
    ResetPasswordPresent ( ResetPasswordView mResetPasswordView,AccountSecurityService mineService,UserStorage mUserStorage) {
        this.mSetPasswordView=mResetPasswordView;
        this.mineService=mineService;
        this.mUserStorage=mUserStorage;
    }

    @Override
    protected BaseView getView() {
        return mSetPasswordView;
    }

    public void reSetPassword(String oldPasswod,String newPassword) {
        // Passes "DIALOG_LOADING" as the second argument to requestDateNew; server failures show
        // the response's own message, and network errors show errorMsg as given.
        requestDateNew(mineService.setPassword(oldPasswod,newPassword), "DIALOG_LOADING", new BaseCallBack<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> bean) {
                mUserStorage.savePassword();
                mSetPasswordView.resetSuccess();
            }
            @Override
            public void onFaild(BaseBean<Object> bean) {
                mSetPasswordView.showToast(bean.getMsg());
            }
            @Override
            public void onNetWorkError(String errorMsg) {
                mSetPasswordView.showToast(errorMsg);
            }
        });
    }
}
