/*
 * Callback that hands a changed order status to the cancel screen.
 */
package wj.retroaction.app.activity.service_module.baoxiu.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderStatusBean;

public interface IRepairCancelOrderView extends BaseView {

    void getOrderStatus(RepairOrderStatusBean bean);
}
