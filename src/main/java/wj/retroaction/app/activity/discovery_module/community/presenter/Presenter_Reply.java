/*
 * Handles the replies on an article: submitting one, listing them and deleting one. Each method
 * sends a CommunityService call through the base presenter's requestDateNoLog. Its callback maps
 * success to the matching Success method on View_Reply, and both server failure and network error
 * to the matching Failed method. Server failures pass the raw payload object and network errors
 * pass a String, so each Failed method must accept either.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_Reply;

/**
 * 我的评论
 */

public class Presenter_Reply extends BasePresenter{
    /**
     * Package-private fields set once by the injected constructor and read by every callback and
     * by getView.
     */
    View_Reply view_reply;
    CommunityService communityService;
    @Inject
    public Presenter_Reply(View_Reply view_reply, CommunityService communityService){
        this.view_reply = view_reply;
        this.communityService = communityService;
    }
    /**
     * 提交我的评论
     */
    public void submitReply(String articleId, String content){
        // The result is handed to the view as a plain Object without casting, so interpreting it
        // is left to submitReplySuccess.
        requestDateNoLog(communityService.submitReplyService(articleId,content), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                view_reply.submitReplySuccess(obj);
            }

            @Override
            public void onFaild(Object obj) {
                view_reply.submitReplyFailed(obj);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                view_reply.submitReplyFailed(errorMsg);
            }
        });
    }

    /**
     * 我的评论列表
     */
    public void getMyReply(String articleId){
        // The list request passes a null loading style, while submit and delete pass
        // "DIALOG_LOADING".
        requestDateNoLog(communityService.getMyReplyService(articleId), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                view_reply.getMyReplySuccess(obj);
            }

            @Override
            public void onFaild(Object obj) {
                view_reply.getMyReplyFailed(obj);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                view_reply.getMyReplyFailed(errorMsg);
            }
        });
    }

    /**
     * 删除我的评论
     */
    public void delMyReply(String articleId, String id){
        // A reply is addressed by both the article id and its own id; the success payload goes to
        // the view uncast.
        requestDateNoLog(communityService.delMyReplyService(articleId, id), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                view_reply.delMyReplySuccess(obj);
            }

            @Override
            public void onFaild(Object obj) {
                view_reply.delMyReplyFailed(obj);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                view_reply.delMyReplyFailed(errorMsg);
            }
        });
    }


    /**
     * The base presenter reaches the view through this method; here it is the same object the
     * callbacks call directly.
     */
    @Override
    protected BaseView getView() {
        return view_reply;
    }
}
