/*
 * Drives the repair order history list: loadRepairOrderList fetches one page, and orderAccept and
 * hurryOrder act on a single order from that list. Each call goes through a BasePresenter request
 * helper. The isRefresh flag chosen by the caller decides how each outcome is shown. A refresh
 * uses full-page empty or error views, while a load-more uses toasts together with closeReFresh
 * and setPageSubTract. All callbacks report to the one IRepairHistoryListView given at
 * construction.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.widget.toast.ToastUtil;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairOrderListObjectBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.activity.app.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairHistoryListView;
import wj.retroaction.activity.app.servicemodule.R;

public class RepairOrderListPresenter extends BasePresenter {

    private IRepairHistoryListView mIRepairHistoryListView;
    private BaoXiuService mBaoXiuService;


    /**
     * The view and service are supplied by RepairOrderListPresenter_Factory.
     */
    @Inject
    public RepairOrderListPresenter(IRepairHistoryListView iRepairHistoryListView, BaoXiuService baoXiuService) {
        this.mIRepairHistoryListView = iRepairHistoryListView;
        mBaoXiuService = baoXiuService;
    }

    /**
     * pageSize and page go straight to the service; isRefresh selects PAGE_LOADING or a null
     * loading mode, and it is also read in every callback branch below.
     */
    public void loadRepairOrderList(final int pageSize, int page, final boolean isRefresh) {
        requestDate(mBaoXiuService.getRepairOrderList(pageSize, page),
                isRefresh ? "PAGE_LOADING" : null,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        RepairOrderListObjectBean repairOrderListObjectBean = (RepairOrderListObjectBean) o;
                        // A non-null, non-empty page is always shown and followed by refreshView,
                        // whatever isRefresh is.
                        if (repairOrderListObjectBean.getObj() != null && repairOrderListObjectBean.getObj().size() > 0) {
                            mIRepairHistoryListView.showRepairOrderList(repairOrderListObjectBean.getObj());
                            mIRepairHistoryListView.refreshView();
                        } else {
                            // For example, a refresh that returns an empty list shows the
                            // no-orders empty view, while a load-more that returns an empty list
                            // still passes the zero-item list to showRepairOrderList; only a null
                            // list counts as an error there.
                            if (isRefresh) {
                                mIRepairHistoryListView.showEmptyView("暂无订单",R.mipmap.icon_no_date_baoxiu);
                            }else {
                                if (repairOrderListObjectBean.getObj() != null) {
                                    mIRepairHistoryListView.showRepairOrderList(repairOrderListObjectBean.getObj());
                                    mIRepairHistoryListView.refreshView();
                                }else {
                                    // A load-more with a null list closes the refresh state, shows
                                    // the generic toast and calls setPageSubTract, the same
                                    // sequence as a load-more server failure.
                                    mIRepairHistoryListView.closeReFresh();
                                    ToastUtil.showToast("对不起，出错了");
                                    mIRepairHistoryListView.setPageSubTract();
                                }
                            }
                        }

                    }

                    @Override
                    public void onFaild(Object msg) {
                        // getListFailed runs before branching, so the view is told of every server
                        // failure in both modes.
                        mIRepairHistoryListView.getListFailed();
                        BaseBean baseBean = (BaseBean) msg;
                        if (isRefresh) {
                            // Uses the server message, or the generic text when the bean is null
                            // or its message is empty, with the system error icon.
                            String faildMsg = baseBean == null || TextUtils.isEmpty(baseBean.getMsg()) ? "对不起，出错了" : baseBean.getMsg();
                            mIRepairHistoryListView.showNetError(faildMsg, R.mipmap.ic_system_error);
                        }else {
                            mIRepairHistoryListView.closeReFresh();
                            String faildMsg = baseBean == null || TextUtils.isEmpty(baseBean.getMsg()) ? "对不起，出错了" : baseBean.getMsg();
                            ToastUtil.showToast(faildMsg);
                            mIRepairHistoryListView.setPageSubTract();
                        }
                    }

                    @Override
                    public void onNetWorkError(String msg) {
                        // As with server failures, getListFailed is called first for every network
                        // error.
                        mIRepairHistoryListView.getListFailed();
                        if (isRefresh) {
                            // Only the refresh path checks connectivity: when offline it calls the
                            // view's no-argument showNetError, and when online it shows the
                            // generic text with the system error icon.
                            if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                                mIRepairHistoryListView.showNetError();
                            } else {
                                mIRepairHistoryListView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                            }
                        } else {
                            mIRepairHistoryListView.closeReFresh();
                            // A load-more always shows the offline text here, without checking
                            // connectivity.
                            ToastUtil.showToast( "网络去火星了");
                            mIRepairHistoryListView.setPageSubTract();
                        }
                    }
                });
    }

    /**
     * Follows the same accept/reject flow as the detail presenter: "Y" accepts and opens the
     * evaluate screen, and any other value shows the rejection toast.
     */
    public void orderAccept(String order_id, final String isAccept, String update_time, String reject_reason) {
        requestDateNew(mBaoXiuService.orderAccept(order_id, isAccept, update_time, reject_reason), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                RepairOrderStatusBean repairOrderStatusBean = (RepairOrderStatusBean) o;
                if (isAccept.equals("Y")) {
                    ToastUtil.showToast("验收成功");
                    Bundle bundle = new Bundle();
                    // The order id passed on is the one in the response, stored under
                    // KEY_INTENT_ACTIVITY with type 2.
                    bundle.putString("KEY_INTENT_ACTIVITY", repairOrderStatusBean.getObj().getOrder_id());
                    bundle.putInt("type", 2);
                    mIRepairHistoryListView.openActivity(BaoXiuEvaluateActivity.class, bundle);
                } else {
                    ToastUtil.showToast("拒绝成功");
                }
                // Runs after the toast and any navigation in both branches, and sends only
                // getObj() of the status bean to the view.
                mIRepairHistoryListView.getOrderStatus(repairOrderStatusBean.getObj());
            }

            @Override
            public void onFaild(Object obj) {
            }

            @Override
            public void onNetWorkError(String msg) {
            }
        });
    }

    /**
     * Hurries one order with DIALOG_LOADING; on success it shows a toast and passes the response's
     * getObj() to getOrderStatus.
     */
    public void hurryOrder(String order_id, String update_time) {
        requestDateNew(mBaoXiuService.hurryOrder(order_id, update_time), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showToast("催单成功");
                RepairOrderStatusBean repairOrderStatusBean = (RepairOrderStatusBean) o;
                mIRepairHistoryListView.getOrderStatus(repairOrderStatusBean.getObj());
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String msg) {
            }
        });
    }

    /**
     * Gives BasePresenter the list view injected at construction.
     */
    @Override
    protected BaseView getView() {
        return mIRepairHistoryListView;
    }
}
