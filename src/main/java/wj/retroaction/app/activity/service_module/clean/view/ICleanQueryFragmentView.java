package wj.retroaction.app.activity.service_module.clean.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;

/**
 * 保洁预约fragment
 */

public interface ICleanQueryFragmentView extends BaseView{
    /**
     * 预约成功
     *
     * @param bean
     */
    void affirmSuccess(CleaningEvaluateBean bean);
}
