package wj.retroaction.app.activity.service_module.clean.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;

/**
 * 保洁投诉
 */

public interface ICleanComplaintView extends BaseView {
    /**
     * 投诉成功
     *
     * @param bean
     */
    void submitSuccess(CleaningEvaluateBean bean);
}
