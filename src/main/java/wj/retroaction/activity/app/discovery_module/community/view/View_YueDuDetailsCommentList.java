/*
 * Callbacks for a comment list screen that receives a Response_YueDuDetails, can send the user to
 * login, and can start a network request.
 */
package wj.retroaction.activity.app.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_YueDuDetails;

public interface View_YueDuDetailsCommentList extends BaseView {
    void showYueDuDetailsComment(Response_YueDuDetails articleDetailsBean);

    void jumpLogin();

    //网络请求
    void postNet();
}
