/*
 * Loads one page of the user's complaint orders through ComplaintService and turns the outcome
 * into calls on IComplaintOrderListView. loadComplaintList passes the service call to the
 * inherited requestDate together with a callback. Each of the callback's three branches picks view
 * methods from the page number and the showPageLoad flag. That flag decides whether a problem
 * appears as a full-page state (showEmptyView or showNetError) or as a top tip followed by
 * getDataFail. The view, service and storage arrive once through the injected constructor and are
 * kept for the presenter's lifetime.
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

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintOrderListBean;
import wj.retroaction.activity.app.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintOrderListView;
import wj.retroaction.activity.app.servicemodule.R;

public class ComplaintOrderListPresenter extends BasePresenter {

    /**
     * getView returns this same instance, so the base presenter and this class work with one view.
     */
    private IComplaintOrderListView mComplaintOrderListView;
    private ComplaintService mComplaintService;
    private UserStorage mUserStorage;

    @Inject
    public ComplaintOrderListPresenter(IComplaintOrderListView complaintListView, ComplaintService complaintService, UserStorage userStorage) {
        this.mComplaintOrderListView = complaintListView;
        this.mComplaintService = complaintService;
        this.mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mComplaintOrderListView;
    }

    /**
     * @param showPageLoad True 显示加载的分页框
     *                     False 显示加载的dialog框
     */
    public void loadComplaintList(final int pageNumber, int pageSize, final boolean showPageLoad) {
        // showPageLoad picks the loading key handed to requestDate and, in the callbacks, which
        // error display is used. pageNumber and showPageLoad are final so the anonymous callback
        // can read them.
        requestDate(mComplaintService.getComplaintOrder(pageNumber, pageSize), showPageLoad ? "PAGE_LOADING" : "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The cast assumes the service call delivers a ComplaintOrderListBean on success;
                // any other type would throw ClassCastException here.
                ComplaintOrderListBean complaintOrderBean = (ComplaintOrderListBean) o;
                if (complaintOrderBean.getObj() != null && complaintOrderBean.getObj().size() >= 0) {
                    // Only an empty first page counts as "no records". An empty later page, for
                    // example pageNumber 3 with zero items, goes to the else branch, which passes
                    // the empty list to showComplaintOrder and refreshes.
                    if (complaintOrderBean.getObj().size() == 0 && pageNumber == 1) {
                        mComplaintOrderListView.showEmptyView("暂无投诉记录", R.mipmap.icon_no_date_baoxiu);
                    } else {
                        mComplaintOrderListView.showComplaintOrder(complaintOrderBean.getObj());
                        mComplaintOrderListView.refreshView();
                    }
                } else {
                    // A null list is handled by mode: page mode shows the same empty view as an
                    // empty first page, while dialog mode shows a failure tip and calls
                    // getDataFail.
                    if (showPageLoad) {
                        mComplaintOrderListView.showEmptyView("暂无投诉记录", R.mipmap.icon_no_date_baoxiu);
                    } else {
                        mComplaintOrderListView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                        mComplaintOrderListView.getDataFail();
                    }
                }
            }

            @Override
            public void onFaild(Object msg) {
                BaseBean errorInfo = (BaseBean) msg;
                // refreshView runs before either error branch, here and in onNetWorkError, so both
                // display modes start from a refreshed view.
                mComplaintOrderListView.refreshView();
                if (showPageLoad) {
                    // The server message is used only when the BaseBean is non-null and its
                    // message is non-empty; otherwise the generic error text is shown.
                    mComplaintOrderListView.showNetError(errorInfo != null && !TextUtils.isEmpty(errorInfo.getMsg()) ? errorInfo.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
                } else {
                    mComplaintOrderListView.showTopTip(errorInfo != null && !TextUtils.isEmpty(errorInfo.getMsg()) ? errorInfo.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                    mComplaintOrderListView.getDataFail();
                }
            }

            @Override
            public void onNetWorkError(String errorInfo) {
                mComplaintOrderListView.refreshView();
                // Connectivity is checked on the application context so a device that is offline
                // gets its own message; any other network error falls to the generic error text.
                // The no-argument showNetError is used only for the offline case in page mode.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    if (showPageLoad) {
                        mComplaintOrderListView.showNetError();
                    } else {
                        mComplaintOrderListView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                        mComplaintOrderListView.getDataFail();
                    }
                } else {
                    if (showPageLoad) {
                        mComplaintOrderListView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                    } else {
                        mComplaintOrderListView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                        mComplaintOrderListView.getDataFail();
                    }
                }
            }
        });
    }
}
