/*
 * Sends a lease renewal request through CompactService and reports the outcome to the renewal
 * view. submitRenew gives the service call and a callback to the inherited requestDate, which
 * decides which callback runs. Every callback talks only to mCompactRenewView, and getView hands
 * that same view to the base class.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactRenewView;

public class CompactRenewPresenter extends BasePresenter{

    CompactService mCompactService;
    ICompactRenewView mCompactRenewView;
    UserStorage userStorage;

    /**
     * Dagger reaches this constructor through CompactRenewPresenter_Factory, which supplies the
     * view, the service and the storage in this order.
     */
    @Inject
    CompactRenewPresenter(ICompactRenewView mCompactRenewView, CompactService mCompactService, UserStorage userStorage) {
        this.mCompactService = mCompactService;
        this.mCompactRenewView = mCompactRenewView;
        this.userStorage = userStorage;
    }

    /**
     *
     * @param apartmentContractId 租约合同id
     * @param phoneNam 联系人电话
     */
    public void submitRenew(String apartmentContractId, String phoneNam) {
        // The contract id and phone are passed to the service as given; this class does not check
        // them for null or empty values.
        requestDate(mCompactService.submitRenewService(apartmentContractId, phoneNam), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mCompactRenewView.submitSuccess(obj);
            }

            @Override
            public void onFaild(Object obj) {
                // The view is told of the failure first. The payload is then cast to BaseBean to
                // read its message, so a payload of any other type throws before the tip is shown.
                mCompactRenewView.submitFail(obj);
                BaseBean baseBean  = (BaseBean) obj;
                mCompactRenewView.showTopTip(baseBean.getMsg(), R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String err_msg) {
                // A network error shows a fixed tip with the failure icon but never calls
                // submitFail, so the view gets no failure callback on this path.
                mCompactRenewView.showTopTip("\u7f51\u7edc\u53bb\u706b\u661f\u4e86", R.mipmap.icon_tipview_failed);
            }
        });
    }

    @Override
    protected BaseView getView() {
        return mCompactRenewView;
    }

}
