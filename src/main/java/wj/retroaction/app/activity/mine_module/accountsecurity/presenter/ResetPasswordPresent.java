/*
 * Presents a password change: it asks AccountSecurityService for the request, runs it through the
 * base presenter with a loading-dialog tag, and routes the outcome to ResetPasswordView. On
 * success, local storage is updated before the view is told. getView hands that same view back to
 * BasePresenter.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPasswordView;

public class ResetPasswordPresent extends BasePresenter {

    ResetPasswordView mSetPasswordView;
    AccountSecurityService mineService;
    UserStorage mUserStorage;

    /**
     * Dagger supplies all three collaborators, and the view is kept under the field name
     * mSetPasswordView.
     */
    @Inject
    ResetPasswordPresent(ResetPasswordView mResetPasswordView, AccountSecurityService mineService,
            UserStorage mUserStorage) {
        mSetPasswordView = mResetPasswordView;
        this.mineService = mineService;
        this.mUserStorage = mUserStorage;
    }

    /**
     * Sends the old and new password to the server. A refusal or a network error is shown as a tip.
     */
    public void reSetPassword(String oldPasswod, String newPassword) {
        requestDateNew(mineService.setPassword(oldPasswod, newPassword), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // Storage is updated before resetSuccess runs, so the view already sees the saved
                // state when it reacts.
                mUserStorage.savePassword();
                mSetPasswordView.resetSuccess();

            }

            @Override
            public void onFaild(Object obj) {
                // The failure payload is taken to be a BaseBean; any other type would throw
                // ClassCastException here.
                BaseBean baseBean = (BaseBean) obj;
                mSetPasswordView.showTopTip(baseBean.getMsg(), R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mSetPasswordView.showTopTip(errorMsg, R.mipmap.icon_tipview_failed);
            }
        });

    }


    @Override
    protected BaseView getView() {
        return mSetPasswordView;
    }
}
