/*
 * View callback that a presenter calls with the CleaningEvaluateBean returned after a complaint is
 * submitted.
 */
package wj.retroaction.activity.app.service_module.clean.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.service_module.baoxiu.bean.CleaningEvaluateBean;

public interface ICleanComplaintView extends BaseView{
    void submitSuccess(CleaningEvaluateBean bean);
}
