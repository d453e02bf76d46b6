/*
 * Binds a new phone number for the current user and reports the outcome to a ResetPhoneView.
 * bindPhone passes the service's request Observable, a "DIALOG_LOADING" tag and a callback to the
 * inherited requestDate. The callback's success path updates UserStorage before telling the view,
 * and its failure paths only show a toast.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.activity.app.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.activity.app.mine_module.accountsecurity.view.ResetPhoneView;

public class ResetPhonePresenter extends BasePresenter {

    AccountSecurityService mineService;
    ResetPhoneView mResetPhoneView;
    UserStorage mUserStorage;

    @Inject
    public ResetPhonePresenter(AccountSecurityService mineService, ResetPhoneView mineView, UserStorage mUserStorage) {
        this.mResetPhoneView = mineView;
        this.mineService = mineService;
        this.mUserStorage = mUserStorage;
    }

    @Override
    protected BaseView getView() {
        return mResetPhoneView;
    }


    /*
        绑定手机
        */
    public void bindPhone(final String newphone, String captcha) {
        requestDate(mineService.bindPhone(newphone, captcha), "DIALOG_LOADING", new BaseCallBack() {

            @Override
            public void onSuccess(Object obj) {
                // Local storage changes only after the server reports success, so a failed or
                // errored request leaves the stored phone as it was.
                mUserStorage.bindPhone();
                mUserStorage.savePhone(newphone);
                mResetPhoneView.resetSuccess();
            }

            @Override
            public void onFaild(Object obj) {
                // The failure payload must be a BaseBean, or this cast throws ClassCastException.
                BaseBean baseBean = (BaseBean) obj;
                mResetPhoneView.showToast(baseBean.getMsg());
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mResetPhoneView.showToast(errorMsg);
            }
        });
    }


}
