/*
 * Presenter for an article-detail screen. Each public method wraps one CommunityService call in
 * the base class's requestDate or requestDateNew, together with a loading mode and a BaseCallBack,
 * and the callback passes the outcome to the injected View_YueDuDetails. Dependencies arrive
 * through the injected constructor, and getView exposes the view to BasePresenter. Like and unlike
 * calls carry the caller's list position through the asynchronous request, so the view knows which
 * item to update when the answer arrives. The methods are independent, and none needs another to
 * run first.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.discovery_module.community.bean.LikeBean;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDuDetails;
import wj.retroaction.app.activity.discovery_module.community.page.ActivityReadMore;
import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDuDetails;

/**
 * 说明:MVP 阅读 addction
 */
public class Presenter_YueDuDetails extends BasePresenter {

    /**
     * Receives every result; the same instance is handed to the base class through getView.
     */
    private View_YueDuDetails mView_YueDuDetails;
    private CommunityService mCommunityService;
    private UserStorage mUserStorage;

    /**
     * The dependency container supplies all three collaborators here, in the order
     * Presenter_YueDuDetails_Factory.get passes them.
     */
    @Inject
    public Presenter_YueDuDetails(View_YueDuDetails mView_YueDuDetails, CommunityService mCommunityService, UserStorage mUserStorage) {
        this.mView_YueDuDetails = mView_YueDuDetails;
        this.mCommunityService = mCommunityService;
        this.mUserStorage = mUserStorage;
    }

    /**
     * Gives BasePresenter the screen's view, which the base class only sees as a BaseView.
     */
    @Override
    protected BaseView getView() {
        return mView_YueDuDetails;
    }


    /***
     * 刷新内容
     */
    public void loadArticleDetails(String id) {
        // The loading mode depends on ActivityReadMore.IS_LOAD, a static flag read at call time:
        // true gives DIALOG_LOADING and false gives PAGE_LOADING. The same refresh can therefore
        // show either loading style, depending on state set outside this presenter.
        String LOAD_MODEL;
        if (ActivityReadMore.IS_LOAD) {
            LOAD_MODEL = "DIALOG_LOADING";
        } else {
            LOAD_MODEL = "PAGE_LOADING";
        }
        requestDateNew(mCommunityService.getArticleDetails(id), LOAD_MODEL, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The success payload is cast to Response_YueDuDetails, and the view receives the
                // data before refreshView is called, in that order.
                Response_YueDuDetails bean = (Response_YueDuDetails) o;
                mView_YueDuDetails.showYueDuDetails(bean);
                mView_YueDuDetails.refreshView();
            }

            // Failure and network error leave the view untouched, so after a failed refresh the
            // screen keeps whatever it already shows.
            @Override
            public void onFaild(Object msg) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });
    }

    /***
     * 阅读量
     */
    public void readStatistics(String projectId) {
        // Every outcome of this request is dropped; only the request itself has an effect here,
        // shown with DIALOG_LOADING.
        requestDate(mCommunityService.readStatistics(projectId), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFaild(Object msg) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });
    }

    /***
     * 点赞
     */
    public void like(String id, String type, final int position) {
        // No loading mode is passed. position is final so the anonymous callback can capture it.
        // On success it is stamped onto the response's obj before the view sees it: liking the
        // item at index 3 yields a LikeBean whose obj carries position 3. This relies on getObj()
        // being non-null in a successful reply.
        requestDate(mCommunityService.likeService(id, type), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                LikeBean bean = (LikeBean) obj;
                bean.getObj().setPosition(position);
                mView_YueDuDetails.likeSuccess(bean);
            }

            // A server failure and a network error both end in likeFailed, with the failure object
            // or the message string respectively.
            @Override
            public void onFaild(Object obj) {
                mView_YueDuDetails.likeFailed(obj);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mView_YueDuDetails.likeFailed(errorMsg);
            }
        });

    }

    /***
     * 取消点赞
     */
    public void disLike(String id, String type, String thumbupId, final int position) {
        // Undoing a like also needs thumbupId. Here the position goes to the view as a separate
        // argument instead of being set on the response, and the payload stays uncast.
        requestDate(mCommunityService.disLikeService(id, type, thumbupId), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mView_YueDuDetails.disLikeSuccess(obj, position);
            }

            @Override
            public void onFaild(Object obj) {
                mView_YueDuDetails.disLikeFailed(obj);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mView_YueDuDetails.disLikeFailed(errorMsg);
            }
        });

    }

    /***
     * 获取评论列表
     */
    public void getReply(String articleId, String order, String sort) {
        // order and sort are passed through unchanged. The view gets the raw success object, and
        // both failure paths end in getReplyFailed.
        requestDate(mCommunityService.getReplyService(articleId, order, sort), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mView_YueDuDetails.getReplySuccess(obj);
            }

            @Override
            public void onFaild(Object obj) {
                mView_YueDuDetails.getReplyFailed(obj);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mView_YueDuDetails.getReplyFailed(errorMsg);
            }
        });
    }

    /***
     * 评论点赞
     */
    public void likeComment(String id, final int position) {
        // Uses the same position tagging as like, but for a comment and without a type argument.
        requestDate(mCommunityService.likeCommentService(id), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                LikeBean likeBean = (LikeBean) obj;
                likeBean.getObj().setPosition(position);
                mView_YueDuDetails.likeCommentSuccess(likeBean);
            }

            @Override
            public void onFaild(Object obj) {
                mView_YueDuDetails.likeCommentFailed(obj);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mView_YueDuDetails.likeCommentFailed(errorMsg);
            }
        });
    }

    /***
     * 取消评论点赞
     */
    public void disLikeComment(String id, String thumbupId, final int position) {
        // Unlike disLike, which passes position separately, undoing a comment like casts the reply
        // to LikeBean and tags it with position.
        requestDate(mCommunityService.disLikeCommentService(id, thumbupId), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                LikeBean likeBean = (LikeBean) obj;
                likeBean.getObj().setPosition(position);
                mView_YueDuDetails.disLikeCommentSuccess(likeBean);
            }

            @Override
            public void onFaild(Object obj) {
                mView_YueDuDetails.disLikeCommentFailed(obj);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mView_YueDuDetails.disLikeCommentFailed(errorMsg);
            }
        });
    }

}
