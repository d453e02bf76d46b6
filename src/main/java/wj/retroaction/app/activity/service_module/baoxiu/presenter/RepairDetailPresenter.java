/*
 * Drives the repair-order detail screen through BaoXiuService and reports to an IRepairDetailView.
 * It fetches order details, sends accept or reject decisions and calls hurryOrder. The view and
 * service come in through the injected constructor, and getView hands the view to BasePresenter.
 * Each service call runs through BasePresenter's requestDate or requestDateNew with a loading tag.
 * Detail loads end in getDetailSuccess, while accept and hurry calls end in getOrderStatus with a
 * RepairOrderStatusBean. An accepted order also opens BaoXiuEvaluateActivity.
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
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairDetailObjectBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.app.activity.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairDetailView;

public class RepairDetailPresenter extends BasePresenter {
    private IRepairDetailView mIRepairDetailView;
    private BaoXiuService mBaoXiuService;

    @Override
    protected BaseView getView() {
        return mIRepairDetailView;
    }

    @Inject
    public RepairDetailPresenter(IRepairDetailView iRepairDetailView, BaoXiuService baoXiuService){
        mIRepairDetailView = iRepairDetailView;
        mBaoXiuService = baoXiuService;
    }

    /**
     * isFirstIn picks the loading style: true passes "PAGE_LOADING" and false passes
     * "DIALOG_LOADING". Only the object returned by getObj reaches the view.
     */
    public void getRepairOrderDetail(String order_id, boolean isFirstIn){
        requestDateNew(mBaoXiuService.getOrderDetail(order_id), isFirstIn?"PAGE_LOADING":"DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                RepairDetailObjectBean repairDetailBean = (RepairDetailObjectBean) obj;
                mIRepairDetailView.getDetailSuccess(repairDetailBean.getObj());
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                // Only failure code 700106 gets a response here, which replaces the page with the
                // invalid-order empty view. Every other failure code leaves the view unchanged in
                // this callback.
                if (baseBean.getCode() ==700106){
                    mIRepairDetailView.showEmptyView("订单失效了",R.mipmap.icon_system_invalid);
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mIRepairDetailView.showNetError("对不起，出错了", R.mipmap.icon_net_error);
            }
        });
    }

    /**
     * Passes null as the loading tag. Unlike getRepairOrderDetail, it reports every failure and
     * network error as a top tip and never replaces the page.
     */
    public void getRepairOrderDetailWithoutDialog(String order_id) {
        requestDate(mBaoXiuService.getOrderDetail(order_id), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                RepairDetailObjectBean repairDetailBean = (RepairDetailObjectBean) obj;
                mIRepairDetailView.getDetailSuccess(repairDetailBean.getObj());
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                // A null bean or an empty message falls back to the fixed error text, so the cast
                // result is checked before its message is read.
                if (baseBean != null && !TextUtils.isEmpty(baseBean.getMsg())) {
                    mIRepairDetailView.showTopTip(baseBean.getMsg(), R.mipmap.icon_tipview_failed);
                } else {
                    mIRepairDetailView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // Checks the device connection through the application context. No connection gets
                // its own text, and any other network failure gets the generic error text.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mIRepairDetailView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mIRepairDetailView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }

    /**
     * order_id and isAccept are final so the anonymous callback can capture them, though only
     * isAccept is read there.
     */
    public void orderAccept(final String order_id, final String isAccept, String update_time, String reject_reason){
        requestDateNew(mBaoXiuService.orderAccept(order_id, isAccept, update_time, reject_reason), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                RepairOrderStatusBean repairOrderStatusBean = (RepairOrderStatusBean) obj;
                // Only the exact string "Y" counts as acceptance; any other value, including
                // lowercase "y", takes the reject branch. isAccept must not be null, or equals
                // throws.
                if (isAccept.equals("Y")){
                    mIRepairDetailView.showTopTip("验收成功", R.mipmap.icon_tipview_success);
                    // The bundle carries the order id returned in the response, stored under
                    // "KEY_INTENT_ACTIVITY", together with type 2 to the evaluation screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_INTENT_ACTIVITY", repairOrderStatusBean.getObj().getOrder_id());
                    bundle.putInt("type", 2);
                    mIRepairDetailView.openActivity(BaoXiuEvaluateActivity.class, bundle);
                }else {
                    mIRepairDetailView.showTopTip("拒绝成功", R.mipmap.icon_tipview_success);
                }
                // Runs in both branches, after any navigation request, so the view updates the
                // order status whether the order was accepted or rejected.
                mIRepairDetailView.getOrderStatus(repairOrderStatusBean);
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                // The same null-safe fallback as getRepairOrderDetailWithoutDialog: a missing bean
                // or empty message shows the fixed error text.
                mIRepairDetailView.showTopTip(baseBean == null || TextUtils.isEmpty(baseBean.getMsg()) ? "对不起，出错了" : baseBean.getMsg(), R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mIRepairDetailView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mIRepairDetailView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }


    /**
     * Like the accept flow, the success path shows a tip first and then passes the status bean to
     * getOrderStatus.
     */
    public void hurryOrder(String order_id, String update_time){
        requestDateNew(mBaoXiuService.hurryOrder(order_id, update_time), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mIRepairDetailView.showTopTip("催单成功", R.mipmap.icon_tipview_success);
                RepairOrderStatusBean repairOrderStatusBean = (RepairOrderStatusBean) obj;
                mIRepairDetailView.getOrderStatus(repairOrderStatusBean);
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });
    }
}
