/*
 * Single callback that passes a whole Response_HuoDongJingCai to the screen.
 */
package wj.retroaction.activity.app.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongJingCai;

public interface View_HuoDongJingCai extends BaseView {
    void showHuoDongDetails(Response_HuoDongJingCai activityDetailsBean);
}
