/*
 * View contract for an order-detail screen: it receives the detail bean to render, the confirm
 * result, and a signal to stop its refresh indicator.
 */
package wj.retroaction.activity.app.service_module.clean.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.activity.app.service_module.clean.bean.CleanOrderDetailBean;

public interface ICleanOrderDetailView extends BaseView {
    void updateContent(CleanOrderDetailBean bean);

    void affirmSuccess(CleaningEvaluateBean bean);

    void closeRefresh();
}
