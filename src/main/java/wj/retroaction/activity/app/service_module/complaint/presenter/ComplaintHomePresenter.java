/*
 * Loads the list of complaint types for the complaint home page and routes the outcome to
 * IComplaintHomeView. loadComplaintList hands the service call to BasePresenter.requestDate in
 * page loading mode. The callback then picks one of three view states: the list, an empty view or
 * an error view.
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

import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintTypeListBean;
import wj.retroaction.activity.app.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintHomeView;
import wj.retroaction.activity.app.servicemodule.R;

public class ComplaintHomePresenter extends BasePresenter {

    private IComplaintHomeView mComplaintHomeView;
    private ComplaintService mComplaintService;
    private UserStorage mUserStorage;

    @Inject
    public ComplaintHomePresenter(IComplaintHomeView complaintHomeView, ComplaintService complaintService, UserStorage userStorage) {
        mComplaintHomeView = complaintHomeView;
        mComplaintService = complaintService;
        mUserStorage =userStorage;
    }

    @Override
    protected BaseView getView() {
        return mComplaintHomeView;
    }

    /**
     * 加载列表
     */
    public void loadComplaintList() {
        // PAGE_LOADING selects the page loading mode of requestDate; the response reaches the
        // callback below as an untyped object.
        requestDate(mComplaintService.getComplaintList(), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The success object is cast to ComplaintTypeListBean. A null or zero-size obj
                // list shows the empty view instead, and refreshView is called only after a list
                // has been shown.
                ComplaintTypeListBean complaintListBean = (ComplaintTypeListBean) o;
                if (complaintListBean.getObj() != null && complaintListBean.getObj().size() > 0) {
                    mComplaintHomeView.showComplaintList(complaintListBean.getObj());
                    mComplaintHomeView.refreshView();
                } else {
                    mComplaintHomeView.showEmptyView("暂无投诉类型", R.mipmap.icon_no_date_baoxiu);
                }
            }

            @Override
            public void onFaild(Object msg) {
                // The failure payload is cast to BaseBean; a null bean or a blank message falls
                // back to the generic error text with the system error icon.
                BaseBean baseBean = (BaseBean) msg;
                mComplaintHomeView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
            }

            @Override
            public void onNetWorkError(String msg) {
                // Connectivity is checked again, so an offline device gets the default network
                // error view while a connected one gets the generic error message.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mComplaintHomeView.showNetError();
                } else {
                    mComplaintHomeView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                }
            }
        });
    }

}
