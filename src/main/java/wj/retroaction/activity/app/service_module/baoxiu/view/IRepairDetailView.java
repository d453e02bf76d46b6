/*
 * Callbacks for the detail screen, with the loaded detail or a failure without arguments, plus the
 * status returned by order actions.
 */
package wj.retroaction.activity.app.service_module.baoxiu.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairDetailBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairOrderStatusBean;

public interface IRepairDetailView extends BaseView {
    void getDetailSuccess(RepairDetailBean detail);

    void getDetailfailed();

    void getOrderStatus(RepairOrderStatusBean obj);
}
