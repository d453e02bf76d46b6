/*
 * Sends state changes for a repair order. cancelOrder submits a cancellation with a reason, and
 * orderAccept submits an accept or reject decision with a reject reason; each also sends the order
 * id and update time. Both use the inherited requestDateNew helper with the "DIALOG_LOADING" key.
 * On success each shows a fixed toast through ToastUtil and passes the returned
 * RepairOrderStatusBean to the view's getOrderStatus.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.widget.toast.ToastUtil;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairCancelOrderView;

/**
 * 关闭订单
 */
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
     * All three strings are forwarded unchanged to the service. The presenter adds no checks, so
     * empty or null values reach the service as given.
     */
    public void cancelOrder(String order_id, String update_time, String cancel_reason) {
        requestDateNew(mBaoXiuService.cancelOrder(order_id, update_time, cancel_reason), "DIALOG_LOADING", new BaseCallBack() {
            @Override

            public void onSuccess(Object obj) {
                ToastUtil.showToast("提交成功");

                // The success payload is cast to RepairOrderStatusBean; a response of another type
                // would throw here, after the toast has already been shown.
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
     * isAccept is a String passed through as is; no accepted values are checked here.
     */
    public void orderAccept(String order_id, String isAccept, String update_time, String reject_reason) {
        requestDateNew(mBaoXiuService.orderAccept(order_id, isAccept, update_time, reject_reason), "DIALOG_LOADING", new BaseCallBack() {
            @Override

            public void onSuccess(Object obj) {
                // In this method the cast comes before the toast, so a failed cast would stop the
                // toast from showing.
                RepairOrderStatusBean repairOrderStatusBean = (RepairOrderStatusBean) obj;
                ToastUtil.showToast("提交成功");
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
