/*
 * Callbacks for the paged order history; getOrderStatus receives only the nested ObjBean, not the
 * whole RepairOrderStatusBean.
 */
package wj.retroaction.activity.app.service_module.baoxiu.view;

import com.android.baselibrary.base.BaseView;
import com.android.businesslibrary.bean.repair.RepairOrderBean;

import java.util.List;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairOrderStatusBean;

public interface IRepairHistoryListView extends BaseView {
    void showRepairOrderList(List<RepairOrderBean> orderBeanList);

    /**
     * Lets the presenter step the view's page counter back, for instance after a page fails to
     * load.
     */
    void setPageSubTract();

    void closeReFresh();

    void getListFailed();

    void getOrderStatus(RepairOrderStatusBean.ObjBean obj);
}
