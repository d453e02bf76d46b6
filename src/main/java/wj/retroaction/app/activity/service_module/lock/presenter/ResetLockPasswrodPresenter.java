/*
 * Sends a new door-lock password to LockService and reports the outcome to IResetLockPasswrodView.
 * resetLockPassword wraps the service call in an Observable and passes it to requestDateNew with
 * dialog loading. The callback maps success and failure to the view's two result methods.
 */
package wj.retroaction.app.activity.service_module.lock.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import rx.Observable;

import wj.retroaction.app.activity.service_module.lock.retrofit.LockService;
import wj.retroaction.app.activity.service_module.lock.view.IResetLockPasswrodView;

public class ResetLockPasswrodPresenter extends BasePresenter {

    private IResetLockPasswrodView mResetLockPasswrodView;
    private LockService mLockService;
    private UserStorage mUserStorage;

    @Inject
    public ResetLockPasswrodPresenter(IResetLockPasswrodView mResetLockPasswrodView, LockService mLockService, UserStorage mUserStorage) {
        this.mResetLockPasswrodView = mResetLockPasswrodView;
        this.mLockService = mLockService;
        this.mUserStorage = mUserStorage;
    }

    public void resetLockPassword(String rentalType, String  contractNum,String password) {
        // Arguments go to the service in the order rentalType, contractNum, password.
        Observable<BaseBean> observable = mLockService.resetLockPassword(rentalType,contractNum,password).asObservable();
        requestDateNew(observable, "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mResetLockPasswrodView.setPasswordSuccess();
            }

            @Override
            public void onFaild(Object obj) {
                mResetLockPasswrodView.setPasswordFailed();
            }

            // Network errors are ignored here, so the view gets neither result callback and keeps
            // its current input.
            @Override
            public void onNetWorkError(String error) {

            }
        });
    }

    @Override
    protected BaseView getView() {
        // Supplies the view to BasePresenter.
        return mResetLockPasswrodView;
    }
}
