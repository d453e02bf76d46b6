/*
 * Callbacks for the activity sign-up page: render the sign-up details, then take the join result
 * down a free or a paid path, close the page, or send the user to login.
 */
package wj.retroaction.app.activity.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongJoin;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongJoinAction;

public interface View_HuoDongDetailsJoin extends BaseView {
    //展示活动报名详情
    void showHuoDongJoinDetails( Response_HuoDongJoin obj);
    //报名免费活动
    void joinActionFree(Response_HuoDongJoinAction obj);
    //报名付费活动
    void joinActionPay(Response_HuoDongJoinAction obj);
    //结束activity
    void cancelHuoDong();

    //跳到登录界面
    void jumpLogin();


}
