/*
 * Callbacks for the joined-activities list: receive the joined entries and end a refresh or
 * load-more.
 */
package wj.retroaction.app.activity.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongManager;

public interface View_HuoDongManager extends BaseView {
    //完成刷新加载
    void completeFlush();
    //展示活动列表 首次
    void showListDate( List<Response_HuoDongManager.ObjBean.JoinActivityListBean> joinActivityList);

}
