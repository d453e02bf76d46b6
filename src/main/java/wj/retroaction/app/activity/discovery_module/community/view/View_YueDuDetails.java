/*
 * Callbacks for the article detail page: render the article and its comments, report each like or
 * unlike of the article or of a comment, deliver all replies, and redirect to login, flag a
 * network error or refresh.
 */
package wj.retroaction.app.activity.discovery_module.community.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDuDetails;

/**
 * Unlike View_YueDu, refreshView has no default body here, so every implementer must supply one;
 * disLikeSuccess is the only callback that also carries a position.
 */
public interface View_YueDuDetails extends BaseView {
    //展示阅读详情
    void showYueDuDetails( Response_YueDuDetails obj);
    void showYueDuDetailsComment( Response_YueDuDetails obj);
     //成功点赞
    void likeSuccess(Object response);
    //点赞失败
    void likeFailed(Object response) ;
    //取消点赞成功
    void disLikeSuccess(Object response,int iPosition) ;
    //取消点赞失败
    void disLikeFailed(Object response) ;
    //点赞评论成功
    void likeCommentSuccess(Object response) ;
    //点赞评论失败
    void likeCommentFailed(Object response) ;
    //取消点赞评论成功
    void disLikeCommentSuccess(Object response) ;
    //取消点赞评论失败
    void disLikeCommentFailed(Object response) ;

    //获取全部评论
    void getReplySuccess(Object response) ;
    //获取全部评论失败
    void getReplyFailed(Object response) ;

    //跳到登录界面
    void jumpLogin();

    //网络错误
    void postNet();
    //刷新视图
    void refreshView();
}
