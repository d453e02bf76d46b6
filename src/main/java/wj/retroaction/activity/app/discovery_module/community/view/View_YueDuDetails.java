/*
 * Callbacks for an article detail screen. The article and its comments each arrive as a
 * Response_YueDuDetails, and success and failure pairs cover liking or disliking the article or a
 * comment and the first reply request. Only disLikeSuccess also receives an int index. jumpLogin
 * and postNet hand control to login or to a new request.
 */
package wj.retroaction.activity.app.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_YueDuDetails;

public interface View_YueDuDetails extends BaseView {
    //显示阅读详情
    void showYueDuDetails(Response_YueDuDetails articleDetailsBean);
    void showYueDuDetailsComment(Response_YueDuDetails articleDetailsBean);
    //收藏
    void likeSuccess(Object response);
    void likeFailed(Object o);
    //收藏评论
    void likeCommentFailed(Object o);
    void likeCommentSuccess(Object response);
    //取消收藏
    void disLikeSuccess(Object response, int index);
    void disLikeFailed(Object o);
    //取消收藏评论
    void disLikeCommentSuccess(Object response);
    void disLikeCommentFailed(Object o);
    //回复首次点击
    void getReplySuccess(Object response);
    void getReplyFailed(Object o);
    //跳转到登录页面
    void jumpLogin();
    //网络请求
    void postNet();

}
