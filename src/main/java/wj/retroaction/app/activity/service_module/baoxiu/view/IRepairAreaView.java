/*
 * Callback that hands the repair area list to the screen once it has loaded.
 */
package wj.retroaction.app.activity.service_module.baoxiu.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairAreaBean;

public interface IRepairAreaView extends BaseView {
    void getRepairAreaListSuccess(List<RepairAreaBean> areaList);
}
