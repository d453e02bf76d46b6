/*
 * Runs two independent requests for the complaint form: submitting a complaint, and loading
 * residential addresses for a city. Each method hands a ComplaintService call to the inherited
 * requestDate with the dialog loading key and a callback. On success the result goes to
 * IComplaintSubmitView. Every failure is shown only as a top tip, using the server message when
 * one is present and a generic or offline text otherwise. The two methods share only the injected
 * view and service, so they can be called in any order.
 */
package wj.retroaction.activity.app.service_module.complaint.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSelectAddressBean;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSubmitBean;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintSubmitParamBean;
import wj.retroaction.activity.app.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintSubmitView;
import wj.retroaction.activity.app.servicemodule.R;

public class ComplaintSubmitPresenter extends BasePresenter {

    private IComplaintSubmitView mComplaintSubmitView;
    private ComplaintService mComplaintService;
    private UserStorage mUserStorage;

    @Inject
    public ComplaintSubmitPresenter(IComplaintSubmitView complaintSubmitView, ComplaintService complaintService, UserStorage userStorage) {
        this.mComplaintSubmitView = complaintSubmitView;
        this.mComplaintService = complaintService;
        this.mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mComplaintSubmitView;
    }

    /**
     * The whole param bean goes to getComplaintSubmit as is; this method does not check its
     * contents.
     */
    public void submitComplaint(ComplaintSubmitParamBean paramBean) {
        requestDate(mComplaintService.getComplaintSubmit(paramBean), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ComplaintSubmitBean complaintSubmitBean = (ComplaintSubmitBean) o;
                // The code assumes a successful reply carries a non-null obj. Only the new order
                // id is passed on to submitSuccess.
                mComplaintSubmitView.submitSuccess(complaintSubmitBean.getObj().getOrder_id());
            }

            @Override
            public void onFaild(Object msg) {
                BaseBean errorInfo = (BaseBean) msg;
                // The server message is used when the BaseBean exists and its message is
                // non-empty; otherwise the generic error text is shown.
                mComplaintSubmitView.showTopTip(errorInfo != null && !TextUtils.isEmpty(errorInfo.getMsg()) ? errorInfo.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String errorInfo) {
                // Checking connectivity on the application context separates an offline device
                // from other transport errors. Both cases end in a top tip, with different text.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mComplaintSubmitView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mComplaintSubmitView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }

    /**
     * Looks up addresses by city name. The whole result bean goes to getAddressSuccess without any
     * check for null or empty content.
     */
    public void getResidentialAddress(String cityName) {
        requestDate(mComplaintService.getResidentialAddress(cityName), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // As with submit, the cast assumes the success payload is a
                // ComplaintSelectAddressBean.
                ComplaintSelectAddressBean addressBean = (ComplaintSelectAddressBean) o;
                mComplaintSubmitView.getAddressSuccess(addressBean);
            }

            @Override
            public void onFaild(Object msg) {
                BaseBean errorInfo = (BaseBean) msg;
                // The error handling matches submitComplaint, so a change to the fallback text or
                // icon has to be made in both places.
                mComplaintSubmitView.showTopTip(errorInfo != null && !TextUtils.isEmpty(errorInfo.getMsg()) ? errorInfo.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String errorInfo) {
                // The offline check is again made at the time of the error, not when the request
                // starts.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mComplaintSubmitView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mComplaintSubmitView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }
}
