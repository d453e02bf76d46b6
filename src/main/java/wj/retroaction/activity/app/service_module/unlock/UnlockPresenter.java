/*
 * Turns the unlock screen's requests into UnlockService calls and routes each answer to
 * UnlockView. Each method wraps the service call with asObservable, stores it in the shared
 * observable field and passes it to requestDate from BasePresenter with a loading mode and a
 * BaseCallBack. Each callback casts the result and calls the matching view method, or shows an
 * empty view, a network error or a toast. getView gives the base class the same view the callbacks
 * use.
 */
package wj.retroaction.activity.app.service_module.unlock;

import android.os.Handler;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.StringUtils;

import javax.inject.Inject;

import rx.Observable;

import wj.retroaction.activity.app.service_module.unlock.bean.HouseAndLockBaseBean;
import wj.retroaction.activity.app.service_module.unlock.bean.LockManageBaseBean;
import wj.retroaction.activity.app.service_module.unlock.bean.LockPasswordBean;
import wj.retroaction.activity.app.service_module.unlock.retrofit.UnlockService;
import wj.retroaction.activity.app.servicemodule.R;

public class UnlockPresenter extends BasePresenter {
    UnlockService unlockService;
    UnlockView unlockView;

    /**
     * Holds the last request started; every method overwrites it, so it refers only to the most
     * recent call.
     */
    Observable observable;

    @Inject
    public UnlockPresenter(UnlockService unlockService, UnlockView unlockView) {
        this.unlockService = unlockService;
        this.unlockView = unlockView;
    }

    public void getAddresslist() { //获取地址列表

        observable = unlockService.getAddressList().asObservable();

        requestDate(observable, "PAGE_LOADING", new BaseCallBack() {

            @Override
            public void onSuccess(Object obj) {
                HouseAndLockBaseBean houseAndLockBaseBean = (HouseAndLockBaseBean) obj;

                // Success needs a non-null, non-empty house list; the view then gets the inner
                // bean, which the activity casts to HouseAndLockBean. An empty list is reported as
                // an error together with the no-lock empty view.
                if (houseAndLockBaseBean.getObj().getObjHouse() != null && houseAndLockBaseBean.getObj().getObjHouse().size() > 0) {
                    unlockView.getAddressListSuccess(houseAndLockBaseBean.getObj());

                } else {
                    unlockView.getAddressListError();
                    unlockView.showEmptyView("您暂无可享受的智能门锁", R.mipmap.icon_no_date_baoxiu);
                }
            }

            @Override
            public void onFaild(Object obj) {
                unlockView.getAddressListError();
                // Failure results are cast to BaseBean, whose message becomes the empty-view text.
                BaseBean baseBean = (BaseBean) obj;
                unlockView.showEmptyView(baseBean.getMsg(), R.mipmap.icon_no_date_baoxiu);

            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // The error call disables the title dropdown before the network error view is
                // shown.
                unlockView.getAddressListError();
                unlockView.showNetError();
            }

        });

    }

    public void getLockByContractNum(String contractNum, String rentalType) { //获取切换房屋之后的锁的详情
        observable = unlockService.getLockByContractNum(contractNum, rentalType).asObservable();

        requestDate(observable, "PAGE_LOADING", new BaseCallBack() {

            @Override
            public void onSuccess(Object obj) {
                LockManageBaseBean lockManageBaseBean = (LockManageBaseBean) obj;

                // The whole LockManageBaseBean is passed on, not its inner list. An empty lock
                // list only shows the empty view and does not call an error method on the view.
                if (lockManageBaseBean.getObj()!=null&&lockManageBaseBean.getObj().size()>0){
                    unlockView.getLockListByContractNumSuccess(lockManageBaseBean);
                }else{
                    unlockView.showEmptyView("没有锁详情信息", R.mipmap.icon_no_date_baoxiu);
                }

            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                unlockView.showEmptyView(baseBean.getMsg(), R.mipmap.icon_no_date_baoxiu);

            }

            @Override
            public void onNetWorkError(String errorMsg) {
                unlockView.showNetError();
            }

        });

    }


    public void openDoor(final String action, final String houseNum, final String chipId, final String contractNum, final String type) {

        // The request starts 2000 ms after the call; the no-argument Handler binds to the calling
        // thread's Looper, so the caller's thread must have one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                observable = unlockService.openDoor(action, houseNum, chipId, contractNum, type).asObservable();

                // Passes null instead of a loading mode string, unlike the other requests here.
                requestDate(observable, null, new BaseCallBack() {

                    @Override
                    public void onSuccess(Object obj) {
                        // Success and failure reuse the address-list view callbacks rather than
                        // ones specific to opening a door.
                        unlockView.getAddressListSuccess(obj);
                    }

                    @Override
                    public void onFaild(Object obj) {
                        BaseBean baseBean = (BaseBean) obj;
                        unlockView.showToast(baseBean.getMsg());
                        unlockView.getAddressListError();
                    }

                    @Override
                    public void onNetWorkError(String errorMsg) {
                        unlockView.showToast("网络去火星了");
                    }

                });
            }
        }, 2000);


    }


    public void getLockPassword(String lockID, String chipId){
        observable=unlockService.getLockPassword(lockID,chipId).asObservable();

        requestDate(observable, "DIALOG_LOADING", new BaseCallBack() {

            @Override
            public void onSuccess(Object obj) {
                LockPasswordBean lockPasswordBean = (LockPasswordBean)obj;

                // Only a non-empty password string reaches getLockPassWordSuccess; an empty one
                // only shows a toast.
                if (StringUtils.isNotEmpty(lockPasswordBean.getObj())) {

                    unlockView.getLockPassWordSuccess(lockPasswordBean.getObj());
                } else {
                    unlockView.showToast("获取临时密码失败");
                }
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;

                unlockView.showToast(baseBean.getMsg());
                // The failure message is shown first, then the view is told the password request
                // failed.
                unlockView.getLockPassWordError();
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // A network error here only shows a toast and calls no error method on the view.
                unlockView.showToast("网络去火星了");
            }

        });
    }

    public void resetLockPassword(String rentalType, String contractNum,String password){
        observable=unlockService.resetLockPassword(rentalType,contractNum,password).asObservable();

        requestDate(observable, "DIALOG_LOADING", new BaseCallBack() {

            @Override
            public void onSuccess(Object obj) {
                // Success shows a toast and passes the raw result to getAddressListSuccess;
                // failure mirrors this with a toast and getAddressListError.
                unlockView.showToast("重置成功");
                unlockView.getAddressListSuccess(obj);

            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;

                unlockView.showToast(baseBean.getMsg());
                unlockView.getAddressListError();
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                unlockView.showToast("网络去火星了");
            }

        });
    }


    @Override
    protected BaseView getView() {
        // The base presenter gets the same view object that every callback above reports to.
        return unlockView;
    }
}
