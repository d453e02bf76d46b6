/*
 * Fetches door-lock data for the lock-management screen through LockService and reports results to
 * ILockManageView. Each request method builds an Observable from the service, stores it in the
 * shared observable field and passes it to requestDateNew with a loading style and a BaseCallBack.
 * The callback casts the result to the expected bean and picks which view method to call. The
 * address and lock lists use page loading and turn empty results into an empty-state view; opening
 * a door and fetching a temporary password use dialog loading and only act on success.
 */
package wj.retroaction.app.activity.service_module.lock.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.StringUtils;

import javax.inject.Inject;

import rx.Observable;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.lock.bean.HouseAndLockBaseBean;
import wj.retroaction.app.activity.service_module.lock.bean.LockManageBaseBean;
import wj.retroaction.app.activity.service_module.lock.bean.LockPasswordBean;
import wj.retroaction.app.activity.service_module.lock.retrofit.LockService;
import wj.retroaction.app.activity.service_module.lock.view.ILockManageView;

public class LockManagePresenter extends BasePresenter{

    private ILockManageView mLockManageView;
    private LockService mLockService;
    private UserStorage mUserStorage;
    /**
     * Shared by every request method and overwritten on each call, so it only holds the most
     * recent Observable.
     */
    private Observable observable;

    @Inject
    public LockManagePresenter(ILockManageView mLockManageView, LockService mLockService, UserStorage mUserStorage) {
        this.mLockManageView = mLockManageView;
        this.mLockService = mLockService;
        this.mUserStorage = mUserStorage;
    }

    public void getAddresslist() {
        observable = mLockService.getAddressList().asObservable();
        requestDateNew(observable, "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                HouseAndLockBaseBean mBaseBean = (HouseAndLockBaseBean) obj;
                // getObj() itself must be non-null here. A null or empty house list counts as
                // failure and shows the no-lock empty state.
                if (mBaseBean.getObj().getObjHouse() != null && mBaseBean.getObj().getObjHouse().size() > 0) {
                    mLockManageView.getAddressListSuccess(mBaseBean.getObj());
                } else {
                    mLockManageView.getAddressListError();
                    mLockManageView.showEmptyView("您暂无可享受的智能门锁", R.mipmap.icon_no_date_baoxiu);
                }
            }

            @Override
            public void onFaild(Object obj) {
                mLockManageView.getAddressListError();
                BaseBean mBaseBean = (BaseBean) obj;
                // The failure payload is cast to BaseBean, and its server message becomes the
                // empty-state text.
                mLockManageView.showEmptyView(mBaseBean.getMsg(), R.mipmap.icon_no_date_baoxiu);
            }

            @Override
            public void onNetWorkError(String error) {
                // Network errors report the error but show no empty state.
                mLockManageView.getAddressListError();
            }
        });
    }

    public void getLockByContractNum(final String contractNum, final String rentalType) {
        observable = mLockService.getLockByContractNum(contractNum, rentalType).asObservable();
        requestDateNew(observable, "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                LockManageBaseBean mBaseBean = (LockManageBaseBean) obj;
                if (mBaseBean.getObj() != null && mBaseBean.getObj().size() > 0) {
                    mLockManageView.getLockListByContractNumSuccess(mBaseBean);
                } else {
                    // Unlike getAddresslist, an empty lock list shows the empty state without
                    // calling the error callback.
                    mLockManageView.showEmptyView("您暂无可享受的门锁", R.mipmap.icon_no_date_baoxiu);
                }
            }

            @Override
            public void onFaild(Object obj) {
                mLockManageView.getLockListByContractNumError();
            }

            @Override
            public void onNetWorkError(String error) {
                mLockManageView.getLockListByContractNumError();
            }
        });
    }

    public void openDoor(String action,String houseNum,String chipId,String contractNum,String type){
        observable = mLockService.openDoor(action,houseNum,chipId,contractNum,type).asObservable();
        // Dialog loading here, rather than the page loading used by the list requests.
        requestDateNew(observable, "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // Success ignores the response body; failures and network errors do nothing in
                // this request.
                mLockManageView.openDoorSuccess();
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String error) {

            }
        });
    }

    public void getLockPassword(String lockID,String chipId){
        observable = mLockService.getLockPassword(lockID,chipId).asObservable();
        requestDateNew(observable, "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                LockPasswordBean mBaseBean = (LockPasswordBean) obj;
                // A null or empty password string counts as failure and shows a top tip instead.
                if(StringUtils.isNotEmpty(mBaseBean.getObj())){
                    mLockManageView.getLockPassWordSuccess(mBaseBean.getObj());
                }else{
                    mLockManageView.showTopTip("获取临时密码失败",R.mipmap.icon_tipview_failed);
                }
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String error) {

            }
        });
    }

    @Override
    protected BaseView getView() {
        // Hands the injected view to BasePresenter.
        return mLockManageView;
    }
}
