/*
 * Callback that hands the view the list of repair areas once it has loaded.
 */
package wj.retroaction.activity.app.service_module.baoxiu.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairAreaBean;

public interface IRepairAreaView extends BaseView {
    void getRepairAreaListSuccess(List<RepairAreaBean> areaList);
}
