/*
 * Callbacks for an article's full comment list: render comments from the detail response, redirect
 * to login, or flag a network error.
 */
package wj.retroaction.app.activity.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDuDetails;

public interface View_YueDuDetailsCommentList extends BaseView {
    //展示评论
    void showYueDuDetailsComment( Response_YueDuDetails obj);

    //跳到登录界面
    void jumpLogin();

    //网络错误
    void postNet();
}
