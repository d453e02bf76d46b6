package wj.retroaction.app.activity.service_module.clean.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.app.activity.service_module.clean.bean.CleanOrderDetailBean;

/**
 * 保洁工单详情
 */

public interface ICleanOrderDetailView extends BaseView {
    /**
     * 确认到访成功
     *
     * @param bean
     */
    void affirmSuccess(CleaningEvaluateBean bean);

    /**
     * 刷新状态
     *
     */
    void closeRefresh();

    /**
     * 更新订单详情内容
     *
     * @param object
     */
    void updateContent(CleanOrderDetailBean object);
}
