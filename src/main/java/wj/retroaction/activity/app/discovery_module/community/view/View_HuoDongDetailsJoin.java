/*
 * Callbacks for the join screen: it receives a Response_HuoDongJoin, handles cancellation and the
 * jump to login, and gets a join result through one of two methods. The free and paid outcomes
 * share the Response_HuoDongJoinAction type, so they differ only in which method is called.
 */
package wj.retroaction.activity.app.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongJoin;
import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongJoinAction;

public interface View_HuoDongDetailsJoin extends BaseView {
    //显示活动详情
    void showHuoDongJoinDetails(Response_HuoDongJoin activityJoinDetailsBean);
    //取消报名
    void cancelHuoDong();
    //跳转到登录页面
    void jumpLogin();

    /**
     * Receives the join result for the free path.
     */
    void joinActionFree(Response_HuoDongJoinAction activityJoinDetailsBean);

    /**
     * Receives the join result for the paid path; the argument has the same type as
     * joinActionFree.
     */
    void joinActionPay(Response_HuoDongJoinAction activityJoinDetailsBean);
}
