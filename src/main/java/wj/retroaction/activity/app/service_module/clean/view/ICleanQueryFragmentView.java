/*
 * View callback that receives the CleaningEvaluateBean result of a confirm action from its
 * presenter.
 */
package wj.retroaction.activity.app.service_module.clean.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.service_module.baoxiu.bean.CleaningEvaluateBean;

public interface ICleanQueryFragmentView extends BaseView{
    void affirmSuccess(CleaningEvaluateBean entity);
}
