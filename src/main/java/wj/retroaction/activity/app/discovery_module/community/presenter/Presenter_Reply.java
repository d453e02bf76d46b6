/*
 * Sends, fetches and deletes a user's reply to an item identified by id. Each action is a
 * CommunityService call run through BasePresenter.requestDateNoLog. Every operation reports back
 * to View_Reply through a pair of methods. The success method gets the response object. The
 * failure method gets either the server's failure object or the network error text. The view and
 * the service are the only state, and the constructor sets them once.
 */
package wj.retroaction.activity.app.discovery_module.community.presenter;

import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.activity.app.discovery_module.community.view.View_Reply;

public class Presenter_Reply extends BasePresenter {

    View_Reply view_reply;
    CommunityService communityService;

    @Inject
    public Presenter_Reply(View_Reply view_reply, CommunityService communityService) {
        this.view_reply = view_reply;
        this.communityService = communityService;
    }

    public void submitReply(String id, String content) {
        // The loading style is null here and in getMyReply; only delMyReply asks for a dialog.
        requestDateNoLog(communityService.submitReplyService(id, content), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                view_reply.submitReplySuccess(obj);
            }

            @Override
            public void onFaild(Object obj) {
                // Server failures and network errors both land in submitReplyFailed, so that
                // method must accept either a response object or a String. The same holds for the
                // other two failure methods.
                view_reply.submitReplyFailed(obj);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                view_reply.submitReplyFailed(errorMsg);
            }
        });
    }

    public void getMyReply(String id) {
        requestDateNoLog(communityService.getMyReplyService(id), null, new BaseCallBack() {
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

    public void delMyReply(String id, String myReplyId) {
        // Deleting needs both the item id and the reply id. It is the only call here that shows a
        // dialog while it runs.
        requestDateNoLog(communityService.delMyReplyService(id, myReplyId), "DIALOG_LOADING", new BaseCallBack() {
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


    @Override
    protected BaseView getView() {
        return view_reply;
    }

}
