/*
 * Loads one page of the user's complaint order records through ComplaintService and sends each
 * outcome to IComplaintOrderListView. The constructor receives the view, the service and a
 * UserStorage. getView hands the view to BasePresenter. loadComplaintList passes the service call,
 * a loading tag and a BaseCallBack to the inherited requestDate. The callback captures
 * isFirstRequestOrLoaded, which decides whether results and failures appear as full-page states or
 * as a top tip followed by getDataFail. pageNumber decides whether an empty list counts as having
 * no records.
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
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintOrderListBean;
import wj.retroaction.app.activity.service_module.complaint.retrofit.ComplaintService;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintOrderListView;

/**
 * ComplaintOrderListPresenter
 * 物业投诉  (受理投诉获取预约记录)
 */


public class ComplaintOrderListPresenter extends BasePresenter {

    /**
     * Receives every result of loadComplaintList, and getView returns it so the base class works
     * with the same view.
     */
    private IComplaintOrderListView mComplaintOrderListView;
    private ComplaintService mComplaintService;
    private UserStorage mUserStorage;

    @Inject
    public ComplaintOrderListPresenter(IComplaintOrderListView mComplaintOrderListView, ComplaintService mComplaintService, UserStorage mUserStorage) {
        this.mComplaintOrderListView = mComplaintOrderListView;
        this.mComplaintService = mComplaintService;
        this.mUserStorage = mUserStorage;
    }

    /**
     * Returns the view set in the constructor, so BasePresenter and the callbacks below address
     * one object.
     */
    @Override
    protected BaseView getView() {
        return mComplaintOrderListView;
    }


    /**
     * 请求物业投诉预约记录
     *
     * @param pageNumber             页数
     * @param pageSize               每页条数
     * @param isFirstRequestOrLoaded true:页面加载;false:对话框加载
     */
    public void loadComplaintList(final int pageNumber, int pageSize, final boolean isFirstRequestOrLoaded) {
        // The flag picks the tag: true sends PAGE_LOADING and false sends DIALOG_LOADING.
        // pageNumber and the flag are final so the anonymous callback can still read them when the
        // response arrives.
        requestDate(mComplaintService.getComplaintOrder(pageNumber, pageSize), isFirstRequestOrLoaded ? "PAGE_LOADING" : "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The cast assumes requestDate delivers a ComplaintOrderListBean for this call.
                ComplaintOrderListBean complaintOrderBean = (ComplaintOrderListBean) o;
                // A null list shows the no-records page on a first load. On a later load it keeps
                // the current screen and reports failure through a top tip and getDataFail.
                if (complaintOrderBean.getObj()==null || complaintOrderBean.getObj().size() < 0){
                    if (isFirstRequestOrLoaded){
                        mComplaintOrderListView.showEmptyView("暂无投诉记录",R.mipmap.icon_no_date_baoxiu);
                    }else {
                        mComplaintOrderListView.showTopTip("对不起，出错了",R.mipmap.icon_tipview_failed);
                        mComplaintOrderListView.getDataFail();
                    }
                }else if (complaintOrderBean.getObj().size() == 0 && pageNumber == 1){
                    mComplaintOrderListView.showEmptyView("暂无投诉记录",R.mipmap.icon_no_date_baoxiu);
                }else{
                    // refreshView is called only after a list is handed over. The empty-view
                    // branches above do not call it.
                    mComplaintOrderListView.showComplaintOrder(complaintOrderBean.getObj());
                    mComplaintOrderListView.refreshView();
                }
            }

            @Override
            public void onFaild(Object msg) {
                // msg may be null or carry no text, and both cases fall back to the generic error
                // text.
                BaseBean baseBean = (BaseBean) msg;
                // On every failure path refreshView runs before the error is shown.
                mComplaintOrderListView.refreshView();
                if (isFirstRequestOrLoaded) {
                    mComplaintOrderListView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
                } else {
                    mComplaintOrderListView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                    mComplaintOrderListView.getDataFail();
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                mComplaintOrderListView.refreshView();
                // Checks the device connection through the application context, which separates an
                // offline device from an error while connected.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    if (isFirstRequestOrLoaded) {
                        // The offline page state uses the no-argument showNetError, while the
                        // connected case below passes its own text and the system-error icon.
                        mComplaintOrderListView.showNetError();
                    } else {
                        mComplaintOrderListView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                        mComplaintOrderListView.getDataFail();
                    }
                } else {
                    if (isFirstRequestOrLoaded) {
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
