/*
 * Handles two requests of the complaint submit screen through ComplaintService. submitComplaint
 * sends a filled ComplaintSubmitParamBean, and getResidentialAddress fetches addresses for a city.
 * Both pass the call, the DIALOG_LOADING tag and a BaseCallBack to the inherited requestDate. On
 * success, IComplaintSubmitView receives the new order id or the address bean. Every failure ends
 * in a single top tip with the failure icon, and no empty or page states are used.
 */
package wj.retroaction.app.activity.service_module.complaint.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSelectAddressBean;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSubmitBean;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintSubmitParamBean;
import wj.retroaction.app.activity.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintSubmitView;

/**
 * ComplaintSubmitPresenter
 * 物业投诉 (提交投诉)
 */


public class ComplaintSubmitPresenter extends BasePresenter {

    /**
     * Every callback outcome goes to this view, and getView returns it to BasePresenter.
     */
    private IComplaintSubmitView mComplaintSubmitView;
    private ComplaintService mComplaintService;
    private UserStorage mUserStorage;

    @Inject
    public ComplaintSubmitPresenter(IComplaintSubmitView mComplaintSubmitView, ComplaintService mComplaintService, UserStorage mUserStorage) {
        this.mComplaintSubmitView = mComplaintSubmitView;
        this.mComplaintService = mComplaintService;
        this.mUserStorage = mUserStorage;
    }

    @Override
    protected BaseView getView() {
        return mComplaintSubmitView;
    }

    /**
     * 请求提交预约投诉
     * @param paramBean 提交的参数
     */
    public void submitComplaint(ComplaintSubmitParamBean paramBean){
        // The parameter bean goes to the service as is. No field is checked here before sending.
        requestDate(mComplaintService.getComplaintSubmit(paramBean), "DIALOG_LOADING", new BaseCallBack() {

            @Override
            public void onSuccess(Object o) {
                ComplaintSubmitBean complaintSubmitBean = (ComplaintSubmitBean) o;
                // Assumes the response has a non-null obj, and only its order id reaches the view.
                mComplaintSubmitView.submitSuccess(complaintSubmitBean.getObj().getOrder_id());
            }

            @Override
            public void onFaild(Object msg) {
                // Shows the server's message when it has text and otherwise shows the generic
                // error text. No other view state is changed on failure.
                BaseBean baseBean = (BaseBean) msg;
                mComplaintSubmitView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String msg) {
                // An offline device gets the network tip. While connected, the same event is shown
                // as a generic failure.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())){
                    mComplaintSubmitView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                }else {
                    mComplaintSubmitView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }

    /**
     * 获得投诉地址
     * @param city_name 城市名称
     */
    public void getResidentialAddress(String city_name){
        // Uses the same callback shape as submitComplaint, so a failed address lookup looks the
        // same on screen as a failed submission.
        requestDate(mComplaintService.getResidentialAddress(city_name), "DIALOG_LOADING", new BaseCallBack() {

            @Override
            public void onSuccess(Object o) {
                ComplaintSelectAddressBean addressBean = (ComplaintSelectAddressBean) o;
                // The whole bean is passed on unchecked, so empty or null content is left for the
                // view to handle.
                mComplaintSubmitView.getAddressSuccess(addressBean);
            }

            @Override
            public void onFaild(Object msg) {
                BaseBean baseBean = (BaseBean) msg;
                mComplaintSubmitView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String msg) {
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())){
                    mComplaintSubmitView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                }else {
                    mComplaintSubmitView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }
}
