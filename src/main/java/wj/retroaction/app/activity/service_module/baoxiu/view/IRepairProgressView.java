package wj.retroaction.app.activity.service_module.baoxiu.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairProgressBean;

public interface IRepairProgressView extends BaseView {

    /**
     * Receives the progress entries for one repair order.
     */
    public void getProgressSuccess(List<RepairProgressBean> repairProgressList);

    public void getProgressFailed(Object o);

    /** Ends the page loading once the answer has been shown. */
    void hidePageLoading();
}
