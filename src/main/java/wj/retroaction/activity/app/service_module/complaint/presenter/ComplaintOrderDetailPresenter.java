/*
 * Fetches one complaint order's detail and maps the result onto IComplaintOrderDetailView. A
 * single flag chooses both the loading style passed to requestDate and how errors appear: a
 * page-level error view when true, a top tip when false. Every callback first calls closeRefresh,
 * so the refresh indicator stops whatever the outcome.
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

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintOrderDetailBean;
import wj.retroaction.activity.app.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintOrderDetailView;
import wj.retroaction.activity.app.servicemodule.R;

public class ComplaintOrderDetailPresenter extends BasePresenter {

    private IComplaintOrderDetailView mComplaintDetailView;
    private ComplaintService mComplaintService;
    private UserStorage mUserStorage;

    @Inject
    public ComplaintOrderDetailPresenter(IComplaintOrderDetailView complaintDetailView, ComplaintService complaintService, UserStorage userStorage) {
        mComplaintDetailView = complaintDetailView;
        mComplaintService = complaintService;
        mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mComplaintDetailView;
    }

    /**
     * isRefresh must be non-null, because it is unboxed in the ternary and in each callback. For
     * example, loadComplaintDetail(id, true) uses PAGE_LOADING and reports failures through
     * showNetError, while false uses DIALOG_LOADING and showTopTip.
     */
    public void loadComplaintDetail(final String orderId, final Boolean isRefresh) {
        requestDate(mComplaintService.getComplaintDetail(orderId), isRefresh ? "PAGE_LOADING" : "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                mComplaintDetailView.closeRefresh();
                ComplaintOrderDetailBean complaintDetailBean = (ComplaintOrderDetailBean) o;
                // Only a null obj counts as failure here; no field inside the detail is checked
                // before it is shown and refreshView is called.
                if (complaintDetailBean.getObj() != null) {
                    mComplaintDetailView.showComplaintDetail(complaintDetailBean.getObj());
                    mComplaintDetailView.refreshView();
                } else {
                    if (isRefresh) {
                        mComplaintDetailView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                    } else {
                        mComplaintDetailView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                    }
                }
            }

            @Override
            public void onFaild(Object msg) {
                mComplaintDetailView.closeRefresh();
                // The failure payload is cast to BaseBean. Its message is used when present and
                // non-blank, otherwise the generic error text, in either display mode.
                BaseBean baseBean = (BaseBean) msg;
                if (isRefresh) {
                    mComplaintDetailView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
                } else {
                    mComplaintDetailView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                mComplaintDetailView.closeRefresh();
                // There are four outcomes. Offline with isRefresh shows the default network error
                // view, and offline without it shows a network tip. A connected device gets the
                // generic error, either as a page error or as a tip.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    if (isRefresh) {
                        mComplaintDetailView.showNetError();
                    } else {
                        mComplaintDetailView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                    }
                } else {
                    if (isRefresh) {
                        mComplaintDetailView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                    } else {
                        mComplaintDetailView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                    }
                }
            }
        });
    }

}
