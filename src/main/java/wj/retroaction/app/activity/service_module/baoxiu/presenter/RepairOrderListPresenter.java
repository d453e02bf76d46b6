/*
 * Drives the repair-order list screen. Each public method sends one BaoXiuService request through
 * the inherited requestDate or requestDateNew helper and turns the callback outcome into calls on
 * the IRepairHistoryListView. Loading a page branches on isRefresh: a refresh shows full-page
 * empty or error states, while a non-refresh load shows a top tip and then calls setPageSubTract.
 * Accepting, rejecting or hurrying an order passes the returned status object back through
 * getOrderStatus. getView gives the base class the same view instance that every callback writes
 * to.
 */
package wj.retroaction.app.activity.service_module.baoxiu.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderListObjectBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.app.activity.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairHistoryListView;

/**
 * description：保修工单presenter
 */
public class RepairOrderListPresenter extends BasePresenter {

    /**
     * Receives every result of this presenter; it is set once in the constructor and is also what
     * getView returns.
     */
    private IRepairHistoryListView mIRepairHistoryListView;
    private BaoXiuService mBaoXiuService;

    /**
     * RepairOrderListPresenter_Factory calls this constructor with the values its two providers
     * supply.
     */
    @Inject
    public RepairOrderListPresenter(IRepairHistoryListView iRepairHistoryListView, BaoXiuService repairHistoryListService) {
        mIRepairHistoryListView = iRepairHistoryListView;
        mBaoXiuService = repairHistoryListService;
    }

    /**
     * 获取报修订单列表
     */
    public void loadRepairOrderList(int rows, final int page, final boolean isRefresh) {
        // rows and page go straight to the service; the loading tag is passed only when isRefresh
        // is true, and a non-refresh load passes null.
        requestDate(mBaoXiuService.getRepairOrderList(rows, page), isRefresh?"PAGE_LOADING":null, new BaseCallBack() {
            @Override
            public void onSuccess(final Object o) {
                // The cast assumes the list request yields a RepairOrderListObjectBean; any other
                // type throws ClassCastException.
                RepairOrderListObjectBean repairOrderListObjectBean = (RepairOrderListObjectBean) o;
                // A non-empty list is always shown and then refreshView is called, whatever
                // isRefresh is.
                if (repairOrderListObjectBean.getObj() != null && repairOrderListObjectBean.getObj().size() > 0) {
                    mIRepairHistoryListView.showRepairOrderList(repairOrderListObjectBean.getObj());
                    mIRepairHistoryListView.refreshView();
                } else {
                    // On refresh, a null list and an empty list are treated the same: the
                    // full-page empty view with a fixed message replaces the list.
                    if (isRefresh) {
                        mIRepairHistoryListView.showEmptyView("暂无订单", R.mipmap.icon_no_date_baoxiu);
                    } else {
                        // On a non-refresh load, an empty but non-null list still reaches the
                        // view. For example, page 3 returning [] calls showRepairOrderList([]) and
                        // then refreshView. A null list takes the error path instead.
                        if (repairOrderListObjectBean.getObj() != null) {
                            mIRepairHistoryListView.showRepairOrderList(repairOrderListObjectBean.getObj());
                            mIRepairHistoryListView.refreshView();
                        } else {
                            mIRepairHistoryListView.closeReFresh();
                            mIRepairHistoryListView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                            // setPageSubTract is called on every non-refresh failure path in this
                            // method, always after closeReFresh and the tip.
                            mIRepairHistoryListView.setPageSubTract();
                        }
                    }
                }
            }

            @Override
            public void onFaild(Object msg) {
                // getListFailed runs first on both refresh and non-refresh failures.
                mIRepairHistoryListView.getListFailed();
                // A null msg, or one with an empty message, falls back to the fixed error text in
                // both branches below.
                BaseBean baseBean = (BaseBean) msg;
                if (isRefresh) {
                    mIRepairHistoryListView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了",R.mipmap.ic_system_error);
                } else {
                    mIRepairHistoryListView.closeReFresh();
                    mIRepairHistoryListView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                    mIRepairHistoryListView.setPageSubTract();
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                mIRepairHistoryListView.getListFailed();
                if (isRefresh) {
                    // On refresh, device connectivity decides between the view's no-argument
                    // network-error state and a system-error state with fixed text; the msg
                    // argument is not used.
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext()))
                        mIRepairHistoryListView.showNetError();
                    else mIRepairHistoryListView.showNetError("对不起，出错了",R.mipmap.ic_system_error);
                } else {
                    mIRepairHistoryListView.closeReFresh();
                    // A non-refresh network error shows the same fixed tip whatever the
                    // connectivity is.
                    mIRepairHistoryListView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                    mIRepairHistoryListView.setPageSubTract();
                }
            }
        });
    }

    /**
     * 验收或拒绝订单
     */
    public void orderAccept(String order_id, final String isAccept, String update_time, String reject_reason) {
        // isAccept must not be null, because onSuccess calls isAccept.equals on it. Only "Y" takes
        // the accept branch; any other value is reported as a rejection.
        requestDateNew(mBaoXiuService.orderAccept(order_id, isAccept, update_time, reject_reason), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                RepairOrderStatusBean orderStatusBean = (RepairOrderStatusBean) obj;
                if (isAccept.equals("Y")) {
                    mIRepairHistoryListView.showTopTip("验收成功", R.mipmap.icon_tipview_success);
                    Bundle bundle = new Bundle();
                    // The evaluate screen receives the order id from the response, not the
                    // order_id argument, under KEY_INTENT_ACTIVITY, together with type 2.
                    bundle.putString("KEY_INTENT_ACTIVITY", orderStatusBean.getObj().getOrder_id());
                    bundle.putInt("type", 2);
                    mIRepairHistoryListView.openActivity(BaoXiuEvaluateActivity.class, bundle);
                } else {
                    mIRepairHistoryListView.showTopTip("拒绝成功", R.mipmap.icon_tipview_success);
                }
                // In both branches the returned status object is passed to getOrderStatus after
                // the tip is shown.
                mIRepairHistoryListView.getOrderStatus(orderStatusBean.getObj());
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                // A null bean or an empty message falls back to the fixed error text.
                mIRepairHistoryListView.showTopTip(baseBean == null || TextUtils.isEmpty(baseBean.getMsg()) ? "对不起，出错了" : baseBean.getMsg(), R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // The tip text depends on device connectivity at callback time; errorMsg is not
                // shown.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mIRepairHistoryListView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mIRepairHistoryListView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }

    /**
     * 订单催单
     */
    public void hurryOrder(String order_id, String update_time) {
        // Only success gives feedback here. onFaild and onNetWorkError are empty, so a failed
        // hurry request shows no tip from this presenter.
        requestDateNew(mBaoXiuService.hurryOrder(order_id, update_time), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mIRepairHistoryListView.showTopTip("催单成功", R.mipmap.icon_tipview_success);
                RepairOrderStatusBean orderStatusBean = (RepairOrderStatusBean) obj;
                mIRepairHistoryListView.getOrderStatus(orderStatusBean.getObj());
            }

            @Override
            public void onFaild(Object obj) {
            }

            @Override
            public void onNetWorkError(String errorMsg) {
            }
        });
    }

    /**
     * Hands the base class the same view that receives all results.
     */
    @Override
    protected BaseView getView() {
        return mIRepairHistoryListView;
    }
}
