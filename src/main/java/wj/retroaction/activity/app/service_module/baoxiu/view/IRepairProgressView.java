/*
 * Callbacks reporting repair progress, with the list of progress entries or an untyped error
 * object.
 */
package wj.retroaction.activity.app.service_module.baoxiu.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairProgressBean;

public interface IRepairProgressView extends BaseView {
    void getProgressSuccess(List<RepairProgressBean> progressList);

    void getProgressFailed(Object error);
}
