package wj.retroaction.app.activity.service_module.baoxiu.view;

import android.os.Bundle;

import com.android.baselibrary.base.BaseView;
import com.android.businesslibrary.bean.repair.RepairOrderBean;

import java.util.List;

import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderStatusBean;

public interface IRepairHistoryListView extends BaseView {
    /**
     * Receives one page of repair orders from the paged list request.
     */
    public void showRepairOrderList(List<RepairOrderBean> repainList);

    /**
     * 获取失败
     */
    public void getListFailed();

    /**
     * 订单状态
     *
     * @param obj
     */
    public void getOrderStatus(RepairOrderStatusBean.ObjBean obj);

    /**
     * 数据调整回流
     */
    void setPageSubTract();

    /**
     * 关闭刷新
     */

    void closeReFresh();

    /** Puts the content back in place of the loading, empty or error view (BaseActivity's). */
    void refreshView();

    /** Opens a screen with the given extras (BaseActivity's). */
    void openActivity(Class<?> cls, Bundle extras);
}
