/*
 * Callbacks that give the screen a list of JoinActivityListBean items and signal that a refresh or
 * load has finished.
 */
package wj.retroaction.activity.app.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongManager;

public interface View_HuoDongManager extends BaseView {
    //获取展示list
    void showListDate(List<Response_HuoDongManager.ObjBean.JoinActivityListBean> list);
    //刷新和加载结束的提醒
    void completeFlush();
}
