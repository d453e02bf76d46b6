/*
 * Callback that gives the view the order status returned after a cancel request.
 */
package wj.retroaction.activity.app.service_module.baoxiu.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairOrderStatusBean;

public interface IRepairCancelOrderView extends BaseView {


    void getOrderStatus(RepairOrderStatusBean status);
}
