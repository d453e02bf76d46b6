/*
 * Callbacks for the repair order detail screen: the loaded detail, a failure with no argument, the
 * new status after an order action, and opening another screen with a Bundle of extras.
 */
package wj.retroaction.app.activity.service_module.baoxiu.view;

import android.os.Bundle;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairDetailBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderStatusBean;

public interface IRepairDetailView extends BaseView {


    public void getDetailSuccess(RepairDetailBean bean);

    public void getDetailfailed();

    //状态改变回馈状态
    public void getOrderStatus(RepairOrderStatusBean bean);

    /** Opens a screen with the given extras (BaseActivity's). */
    void openActivity(Class<?> cls, Bundle extras);
}
