/*
 * Presenter for an article's comment-list screen. It loads the article details into
 * View_YueDuDetailsCommentList and posts new comments, using requestDateNew for both. A successful
 * post only calls postNet on the view and hands over no data. Failures of the post become a top
 * tip with the failed icon, while failures of the details load are ignored.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDuDetails;
import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDuDetailsCommentList;

/**
 * 说明:MVP 阅读 addction
 */
public class Presenter_YueDuDetailsCommentList extends BasePresenter {

    private View_YueDuDetailsCommentList mView_YueDuDetailsCommentList;
    private CommunityService mCommunityService;
    private UserStorage mUserStorage;

    @Inject
    public Presenter_YueDuDetailsCommentList(View_YueDuDetailsCommentList mView_YueDuDetailsCommentList, CommunityService mCommunityService, UserStorage mUserStorage) {
        this.mView_YueDuDetailsCommentList = mView_YueDuDetailsCommentList;
        this.mCommunityService = mCommunityService;
        this.mUserStorage = mUserStorage;
    }

    @Override
    protected BaseView getView() {
        return mView_YueDuDetailsCommentList;
    }

    /***
     * 刷新内容
     */
    public void loadArticleDetails(String id) {
        // The loading mode is always PAGE_LOADING here, whereas the details presenter picks it by
        // ActivityReadMore.IS_LOAD. A failure leaves the view unchanged.
        requestDateNew(mCommunityService.getArticleDetails(id), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_YueDuDetails bean = (Response_YueDuDetails) o;
                mView_YueDuDetailsCommentList.showYueDuDetailsComment(bean);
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
     * 提交评论
     */
    public void submitContent(String id, String content) {
        // Comment submission shows DIALOG_LOADING, and success triggers postNet without passing
        // the reply along.
        requestDateNew(mCommunityService.submitContent(id, content), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                mView_YueDuDetailsCommentList.postNet();
            }

            @Override
            public void onFaild(Object msg) {
                // A non-null failure object is cast to BaseBean and its message is shown; a null
                // one falls back to a fixed text. The cast assumes failures arrive as BaseBean.
                mView_YueDuDetailsCommentList.showTopTip(msg != null ? ((BaseBean) msg).getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String msg) {
                // Network errors ignore msg and always show the same fixed text with the failed
                // icon.
                mView_YueDuDetailsCommentList.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
            }
        });
    }
}
