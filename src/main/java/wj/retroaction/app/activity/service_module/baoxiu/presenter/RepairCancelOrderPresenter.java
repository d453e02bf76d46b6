/*
 * Sends repair-order cancel and accept requests through BaoXiuService and reports the result to an
 * IRepairCancelOrderView. The view and service come in through the injected constructor and stay
 * for the presenter's life, and getView gives the view to BasePresenter. Each public method passes
 * its service call to requestDateNew with the "DIALOG_LOADING" tag. On success it casts the result
 * to RepairOrderStatusBean, shows a success tip and hands the bean to the view's getOrderStatus.
 */
package wj.retroaction.app.activity.service_module.baoxiu.presenter;

import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairCancelOrderView;

public class RepairCancelOrderPresenter extends BasePresenter {
    private IRepairCancelOrderView mRepairCancelOrderView;
    private BaoXiuService mBaoXiuService;

    @Inject
    public RepairCancelOrderPresenter(IRepairCancelOrderView repairCancelOrderView, BaoXiuService baoXiuService) {
        mRepairCancelOrderView = repairCancelOrderView;
        mBaoXiuService = baoXiuService;
    }

    @Override
    protected BaseView getView() {
        return mRepairCancelOrderView;
    }

    /**
     * All three strings go to the service unchanged. The success tip is shown first, so the view
     * gets getOrderStatus after the tip is already up.
     */
    public void cancelOrder(String order_id, String update_time, String cancel_reason){
        requestDateNew(mBaoXiuService.cancelOrder(order_id, update_time, cancel_reason), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mRepairCancelOrderView.showTopTip("提交成功", R.mipmap.icon_tipview_success);
                // The cast assumes the service call yields a RepairOrderStatusBean; any other
                // result type would throw ClassCastException here.
                RepairOrderStatusBean repairOrderStatusBean = (RepairOrderStatusBean) obj;
                mRepairCancelOrderView.getOrderStatus(repairOrderStatusBean);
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
     * isAccept and reject_reason go straight to the service without checks. Here the cast comes
     * before the tip, but the view still receives the same tip and then the same bean as in
     * cancelOrder.
     */
    public void orderAccept(String order_id, String isAccept, String update_time, String reject_reason){
        requestDateNew(mBaoXiuService.orderAccept(order_id, isAccept, update_time, reject_reason), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                RepairOrderStatusBean repairOrderStatusBean = (RepairOrderStatusBean) obj;
                mRepairCancelOrderView.showTopTip("提交成功", R.mipmap.icon_tipview_success);
                mRepairCancelOrderView.getOrderStatus(repairOrderStatusBean);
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
