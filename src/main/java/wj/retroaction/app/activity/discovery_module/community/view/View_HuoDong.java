/*
 * Callbacks a presenter drives for the activity list: hand over the first page of entries, show a
 * prompt, and end a refresh or load-more.
 */
package wj.retroaction.app.activity.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDong;

public interface View_HuoDong  extends BaseView {
    //展示活动列表 首次
    void showHuoDongList(List<Response_HuoDong.ObjBean.ActivityListBean>  activityList);
    //提示
    void showTip();
    //完成刷新加载
    void completeFlush();
}
