/*
 * Loads the list of complaint types for the complaint home screen and turns each result into a
 * view state. loadComplaintList hands the service call to the base class's requestDate using
 * page-style loading. A non-empty list is shown and the view refreshed, and an empty or missing
 * list shows the empty view. A server failure shows its message or a fallback text, and a network
 * error shows either the offline screen or a generic error, depending on the device's
 * connectivity.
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
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintTypeListBean;
import wj.retroaction.app.activity.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintHomeView;

/**
 * 投诉首页 主页面
 */
public class ComplaintHomePresenter extends BasePresenter {

    //主页面的view对象
    private IComplaintHomeView mComplaintHomeView;
    private ComplaintService mComplaintService;
    private UserStorage mUserStorage;

    /**
     * The three dependencies are supplied by ComplaintHomePresenter_Factory, which passes its
     * providers' values in this same order.
     */
    @Inject
    public ComplaintHomePresenter(IComplaintHomeView complaintHomeView, ComplaintService complaintService,
                                  UserStorage userStorage) {
        this.mComplaintHomeView = complaintHomeView;
        this.mComplaintService = complaintService;
        this.mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mComplaintHomeView;
    }

    /**
     * 获取投诉主页面的数据
     */
    public void loadComplaintList() {
        // The "PAGE_LOADING" value selects the base class's full-page loading style for this
        // request.
        requestDate(mComplaintService.getComplaintList(), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ComplaintTypeListBean complaintListBean = (ComplaintTypeListBean) o;
                // Both a null list and a zero-size list fall through to the empty view. Only a
                // list with at least one entry is displayed.
                if (complaintListBean.getObj() != null && complaintListBean.getObj().size() > 0) {
                    mComplaintHomeView.showComplaintList(complaintListBean.getObj());
                    mComplaintHomeView.refreshView();
                } else {
                    //显示空视图
                    mComplaintHomeView.showEmptyView("暂无投诉类型", R.mipmap.icon_no_date_baoxiu);
                }
            }

            @Override
            public void onFaild(Object o) {
                BaseBean baseBean = (BaseBean) o;
                // The fallback text is used when the failure object is null or its message is
                // empty. Example: a BaseBean with msg "" shows the default error text with the
                // system error icon.
                mComplaintHomeView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
            }

            @Override
            public void onNetWorkError(String s) {
                // Checks real connectivity so that a device that is offline gets the dedicated
                // offline screen, while a connected device that still failed gets the generic
                // error screen.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mComplaintHomeView.showNetError();
                } else {
                    mComplaintHomeView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                }
            }

        });
    }
}
