/*
 * Fetches one complaint order's detail and chooses how each outcome is shown, based on whether the
 * call is a full-page load or an in-place reload. loadComplaintDetail passes the service call to
 * the base class's requestDate with a loading style derived from isRefresh. The same flag is
 * captured by the callback: with isRefresh true, errors use the full-page error view, and with
 * false they use a top tip. Every callback closes the refresh indicator first, so it never stays
 * spinning whatever the result.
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
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintOrderDetailBean;
import wj.retroaction.app.activity.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintOrderDetailView;

/**
 * 投诉详情 主页面
 */
public class ComplaintOrderDetailPresenter extends BasePresenter {

    //主页面的view对象
    private IComplaintOrderDetailView mComplaintDetailView;
    private ComplaintService mComplaintService;
    private UserStorage mUserStorage;

    /**
     * The constructor argument order matches the order in which
     * ComplaintOrderDetailPresenter_Factory supplies its providers.
     */
    @Inject
    public ComplaintOrderDetailPresenter(IComplaintOrderDetailView complaintDetailView, ComplaintService complaintService, UserStorage userStorage) {
        this.mComplaintDetailView = complaintDetailView;
        this.mComplaintService = complaintService;
        this.mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mComplaintDetailView;
    }

    /**
     * 获取投诉详情数据
     */
    public void loadComplaintDetail(String orderId, final Boolean isRefresh) {
        // The Boolean is unboxed here, so a null isRefresh throws a NullPointerException before
        // any request is sent. True gives page loading and false gives dialog loading.
        String loadingType;
        if (isRefresh) {
            loadingType = "PAGE_LOADING";
        } else {
            loadingType = "DIALOG_LOADING";
        }
        requestDate(mComplaintService.getComplaintDetail(orderId), loadingType, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Called at the start of all three callbacks, before the result is inspected, so
                // the refresh state ends on success, on failure and on a network error alike.
                mComplaintDetailView.closeRefresh();
                ComplaintOrderDetailBean complaintDetailBean = (ComplaintOrderDetailBean) o;
                // Only a null detail object counts as a failure here; any non-null object is shown
                // and the view refreshed.
                if (complaintDetailBean.getObj() != null) {
                    mComplaintDetailView.showComplaintDetail(complaintDetailBean.getObj());
                    mComplaintDetailView.refreshView();
                } else {
                    // A missing detail is shown as an error in the style of the request. Example:
                    // a false isRefresh shows a top tip with the failed-tip icon instead of
                    // replacing the page.
                    if (isRefresh) {
                        mComplaintDetailView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                    } else {
                        mComplaintDetailView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                    }
                }
            }

            @Override
            public void onFaild(Object o) {
                mComplaintDetailView.closeRefresh();
                BaseBean baseBean = (BaseBean) o;
                // Both branches use the same rule for the message: the server's msg when the
                // failure object is non-null and its msg is non-empty, otherwise the default error
                // text. The two branches differ only in how the error is displayed and which icon
                // is used.
                if (isRefresh) {
                    mComplaintDetailView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了",R.mipmap.ic_system_error);
                } else {
                    mComplaintDetailView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                }

            }

            @Override
            public void onNetWorkError(String s) {
                mComplaintDetailView.closeRefresh();
                // The connectivity check splits network errors into offline and
                // reachable-but-failed. Each of those is then split again by isRefresh, giving
                // four distinct outputs.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    if (isRefresh) {
                        mComplaintDetailView.showNetError();
                    } else {
                        mComplaintDetailView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                    }
                } else {
                    if (isRefresh) {
                        mComplaintDetailView.showNetError("对不起，出错了",R.mipmap.ic_system_error);
                    } else {
                        mComplaintDetailView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                    }
                }
            }
        });
    }
}
