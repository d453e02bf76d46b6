/*
 * Callbacks that hand a list of ActivityListBean items to the screen, show a tip, and report that
 * a refresh or load has ended.
 */
package wj.retroaction.activity.app.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDong;

public interface View_HuoDong extends BaseView {
    //获取活动列表
    void showHuoDongList(List<Response_HuoDong.ObjBean.ActivityListBean> list);
    //展示提醒
    void showTip();
    //刷新和加载结束的提醒
    void completeFlush();
}
