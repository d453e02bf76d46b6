/*
 * Feeds the community reading list: pages of articles, plus like and unlike on single items.
 * loadArticleList draws a cached first page, kept by SPUtils under "sp_discoverer", before the
 * request runs. It rewrites that cache whenever a fresh non-empty first page arrives, and on
 * failure the cache decides between a top tip and a full error page. Failed later pages ask the
 * view to step its page count back. like and disLike carry the list position into their callbacks
 * so the view can update the matching row.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.thirdpart.IShareHelper;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.SPUtils;
import com.android.businesslibrary.share.ShareToThirdPartUtil;

import javax.inject.Inject;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.LikeBean;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDu;
import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDu;

/**
 * 社区-阅读
 */

public class Presenter_YueDu extends BasePresenter {
    private UserStorage mUserStorage;
    private View_YueDu mHuoDongView;
    private CommunityService mCommunityService;

    IShareHelper mIShareHelper;
    private boolean isFirst = true;
    ShareToThirdPartUtil shareToThirdPartUtil = new ShareToThirdPartUtil();

    @Inject
    public Presenter_YueDu(View_YueDu huoDongView, CommunityService communityService, UserStorage userStorage) {
        mHuoDongView = huoDongView;
        mCommunityService = communityService;
        mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mHuoDongView;
    }

    /**
     * 加载文章，第一页先展示缓存内容
     */
    public void loadArticleList(final int page, int size) {
        // loading_style stays null unless page 1 has no cached copy. Only a cold first load
        // therefore passes "PAGE_LOADING"; later pages and cached first pages pass null.
        String loading_style = null;
        if (page == 1) {
            // On page 1 with a cached Response_YueDu, its list is drawn at once and the network
            // request below still runs to refresh it.
            Response_YueDu bean = SPUtils.getObject("sp_discoverer", Response_YueDu.class);
            if (bean != null) {
                mHuoDongView.showArticleList(bean.getObj());
            } else {
                loading_style = "PAGE_LOADING";
            }
        }
        requestDate(mCommunityService.getArticle(page, size),loading_style, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_YueDu bean = (Response_YueDu) o;
                // Only page 1 checks for an empty result. For later pages the list goes straight
                // to showArticleList, even when null or empty.
                if (page == 1) {
                    // A null or empty first page shows the empty view and leaves the old cache
                    // untouched, so an empty reply never overwrites saved articles.
                    if (bean.getObj()!=null&&bean.getObj().size() > 0) {
                        //展示内容
                        mHuoDongView.showArticleList(bean.getObj());
                        mHuoDongView.completeFlush();
                        mHuoDongView.refreshView();
                        // Only page 1 is cached, and only after it has been shown.
                        SPUtils.putObject("sp_discoverer", bean);
                    } else {
                        mHuoDongView.showEmptyView("暂无数据", R.mipmap.icon_no_date_baoxiu);
                    }
                } else {
                    //展示内容
                    mHuoDongView.showArticleList(bean.getObj());
                    mHuoDongView.completeFlush();
                }
            }

            @Override
            public void onFaild(Object msg) {
                mHuoDongView.completeFlush();
                // A null payload survives the cast, and the checks below then fall back to the
                // fixed message.
                BaseBean baseBean = (BaseBean) msg;
                if (page == 1) {
                    // The cache sets the severity. With a saved first page available only a top
                    // tip appears; without one, showNetError replaces the page.
                    Response_YueDu bean = SPUtils.getObject("sp_discoverer", Response_YueDu.class);
                    if (bean != null) {
                        // The server's msg is used when it is non-empty; otherwise the fixed
                        // fallback text is shown.
                        mHuoDongView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                    } else {
                        mHuoDongView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
                    }
                } else {
                    //展示网络连接失败
                    mHuoDongView.completeFlush();
                    mHuoDongView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                    // Only a failed later page calls setPageSubTract and networkErrorLoadmore on
                    // the view.
                    mHuoDongView.setPageSubTract();
                    mHuoDongView.networkErrorLoadmore();
                }
                // Runs after either branch, receiving the raw failure payload.
                mHuoDongView.showArticleListFailed(msg);
            }

            @Override
            public void onNetWorkError(String msg) {
                // Page 1 rechecks real connectivity through NetWorkUtils, which decides both the
                // message and whether the cache is used.
                if (page == 1) {
                    Response_YueDu bean = SPUtils.getObject("sp_discoverer", Response_YueDu.class);
                    // Page 1 with no connection stops the refresh and shows a tip; the cached list
                    // is not redrawn in this branch.
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        mHuoDongView.completeFlush();
                        mHuoDongView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                    } else {
                        // Connected but failed: a cached list is redrawn with an error tip.
                        // Without a cache, the full error page is shown instead.
                        if (bean != null) {
                            mHuoDongView.showArticleList(bean.getObj());
                            mHuoDongView.completeFlush();
                            mHuoDongView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                        } else {
                            mHuoDongView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                        }
                    }
                } else {
                    //展示网络连接失败
                    mHuoDongView.completeFlush();
                    // For later pages both view calls run whatever the connectivity; only the tip
                    // text below depends on it.
                    mHuoDongView.networkErrorLoadmore();
                    mHuoDongView.setPageSubTract();
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        mHuoDongView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                    } else {
                        mHuoDongView.showTopTip("对不起,出错了", R.mipmap.icon_tipview_failed);
                    }
                }
                // Reached on every network-error path, with the error string rather than a
                // BaseBean.
                mHuoDongView.showArticleListFailed(msg);
            }
        });
    }


    /**
     * 点赞
     */
    public void like(String id, String type, final int position) {
        // position is final so the anonymous callback can capture it; the null loading style is
        // passed straight through to requestDate.
        requestDate(mCommunityService.likeService(id, type), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                LikeBean bean = (LikeBean) obj;
                // Writing the position into the response means the LikeBean itself identifies its
                // row, in addition to the separate position argument.
                bean.getObj().setPosition(position);
                mHuoDongView.likeSuccess(bean, position);
            }

            @Override
            public void onFaild(Object obj) {
                mHuoDongView.likeFailed(obj, position);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mHuoDongView.likeFailed(errorMsg, position);
            }
        });
    }

    /**
     * 取消点赞
     */
    public void disLike(String id, String type, String thumbupId, final int position) {
        // Unlike like, success passes the result uncast and without a position written into it;
        // the row is known only from the second argument.
        requestDate(mCommunityService.disLikeService(id, type, thumbupId), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mHuoDongView.disLikeSuccess(obj, position);
            }

            @Override
            public void onFaild(Object obj) {
                mHuoDongView.disLikeFailed(obj, position);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mHuoDongView.disLikeFailed(errorMsg, position);
            }
        });
    }

}
