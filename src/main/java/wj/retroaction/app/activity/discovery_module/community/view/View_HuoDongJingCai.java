/*
 * Single callback that hands the highlights response for an activity to the view.
 */
package wj.retroaction.app.activity.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongJingCai;

public interface View_HuoDongJingCai extends BaseView {

    void showHuoDongDetails(Response_HuoDongJingCai obj);
}
