package wj.retroaction.app.activity.service_module.clean.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.service_module.clean.bean.CleanProgressBean;

/**
 * 保洁进度
 */

public interface ICleanProgressView extends BaseView {
    /**
     * 展示进度
     *
     * @param beans
     */
    void getProgressSuccess(List<CleanProgressBean> beans);
}
