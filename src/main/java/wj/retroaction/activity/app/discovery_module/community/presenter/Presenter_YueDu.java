/*
 * Presents a paged article list with like and unlike actions on View_YueDu. loadArticleList drives
 * the list. For page 1 it draws any response cached through SPUtils under the key sp_discoverer
 * before the request is made. It also stores each non-empty page-1 response back under that key
 * and falls back to it on failure. Later pages are passed to showArticleList from the network, and
 * when they fail, setPageSubTract and networkErrorLoadmore are called. like and disLike pass the
 * list position on to every view callback.
 */
package wj.retroaction.activity.app.discovery_module.community.presenter;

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
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.share.ShareToThirdPartUtil;

import javax.inject.Inject;

import wj.retroaction.activity.app.discovery_module.community.bean.LikeBean;
import wj.retroaction.activity.app.discovery_module.community.bean.Response_YueDu;
import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.activity.app.discovery_module.community.view.View_YueDu;

public class Presenter_YueDu extends BasePresenter {

    private View_YueDu mHuoDongView;
    private CommunityService mCommunityService;
    private UserStorage mUserStorage;
    private boolean isFirst=true;
    @Inject
    public Presenter_YueDu(View_YueDu huoDongView, CommunityService communityService, UserStorage userStorage){
        mHuoDongView=huoDongView;
        mCommunityService=communityService;
        mUserStorage=userStorage;
    }

    /**
     * The loading style depends on the page and the cache. Page 1 with a cached response uses a
     * dialog, page 1 without one uses the full-page loader, and any other page passes null. For
     * example, loadArticleList(1, 10) with a cache first shows the cached list and then refreshes
     * it under a dialog. loadArticleList(2, 10) shows nothing until the request returns.
     */
    public void loadArticleList(int page, int size){
        String loadingType = null;
        if (page == 1) {
            // show the cached first page right away and only use a dialog while refreshing it
            Response_YueDu response = SPUtils.getObject("sp_discoverer", Response_YueDu.class);
            if (response != null) {
                loadingType = "DIALOG_LOADING";
                mHuoDongView.showArticleList(response.getObj());
            } else {
                loadingType = "PAGE_LOADING";
            }
        }
        // page is read inside the callbacks, so it must stay effectively final within this method.
        requestDate(mCommunityService.getArticle(page,size), loadingType, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_YueDu bean=(Response_YueDu)o;
                if(page==1){
                    // Only a non-empty first page replaces the cache. An empty or null list shows
                    // the empty view and leaves the old cached list stored, so the next page-1
                    // load draws it again.
                    if(bean.getObj()!=null&&bean.getObj().size()>0){
                        mHuoDongView.showArticleList(bean.getObj());
                        mHuoDongView.completeFlush();
                        mHuoDongView.refreshView();
                        SPUtils.putObject("sp_discoverer", bean);
                    }else {
                        mHuoDongView.showEmptyView("暂无数据", wj.retroaction.activity.app.discoverymodule.R.mipmap.icon_no_date_baoxiu);
                    }
                }else {
                    // Later pages go to showArticleList even when the list is empty or null; no
                    // empty check is made here.
                    mHuoDongView.showArticleList(bean.getObj());
                    mHuoDongView.completeFlush();
                }
            }

            @Override
            public void onFaild(Object msg) {
                mHuoDongView.completeFlush();
                BaseBean baseBean = (BaseBean) msg;
                if (page == 1) {
                    Response_YueDu response = SPUtils.getObject("sp_discoverer", Response_YueDu.class);
                    if (response != null) {
                        // The message is the server's msg when it is present and non-empty,
                        // otherwise a fixed fallback. With a cache, the list stays on screen and
                        // only a toast appears. Without one, the whole page becomes the error
                        // view.
                        mHuoDongView.showToast(baseBean != null ? (!TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了"):"对不起，出错了");
                    } else {
                        mHuoDongView.showNetError(baseBean != null ? (!TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了"):"对不起，出错了",wj.retroaction.activity.app.discoverymodule.R.mipmap.ic_system_error);
                    }
                } else {
                    mHuoDongView.completeFlush();
                    mHuoDongView.showToast(baseBean != null ? (!TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了"):"对不起，出错了");
                    // setPageSubTract and networkErrorLoadmore are called only for pages after 1,
                    // and only after the toast.
                    mHuoDongView.setPageSubTract();
                    mHuoDongView.networkErrorLoadmore();
                }
                // showArticleListFailed receives the raw failure object on every path through this
                // callback.
                mHuoDongView.showArticleListFailed(msg);
            }

            @Override
            public void onNetWorkError(String msg) {
                if (page == 1) {
                    Response_YueDu response = SPUtils.getObject("sp_discoverer", Response_YueDu.class);
                    // When the device is offline, page 1 stops the refresh and gets a toast, even
                    // if a cache exists. The cache is redrawn only when the device is online.
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        mHuoDongView.completeFlush();
                        ToastUtil.showToast("网络去火星了");
                    } else {
                        if (response != null) {
                            mHuoDongView.showArticleList(response.getObj());
                            mHuoDongView.completeFlush();
                            ToastUtil.showToast("对不起，出错了");
                        } else {
                            mHuoDongView.showNetError("对不起，出错了", wj.retroaction.activity.app.discoverymodule.R.mipmap.ic_system_error);
                        }
                    }
                } else {
                    // For load-more network errors, networkErrorLoadmore is called before
                    // setPageSubTract, the reverse of the order in onFaild. The toast text depends
                    // on whether the device is connected.
                    mHuoDongView.completeFlush();
                    mHuoDongView.networkErrorLoadmore();
                    mHuoDongView.setPageSubTract();
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        mHuoDongView.showToast("网络去火星了");
                    } else {
                        mHuoDongView.showToast("对不起,出错了");
                    }
                }
                // showArticleListFailed gets the error text on every path, after all other view
                // updates.
                mHuoDongView.showArticleListFailed(msg);
            }
        });
    }
    /**
     * The position is written into the returned bean's obj before likeSuccess is called, so the
     * view receives it both inside the bean and as a separate argument. Failures carry the same
     * position.
     */
    public void like(String articleId, String type,int position){
        requestDate(mCommunityService.likeService(articleId,type), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                LikeBean likeBean=(LikeBean) obj;
                likeBean.getObj().setPosition(position);
                mHuoDongView.likeSuccess(likeBean,position);
            }

            @Override
            public void onFaild(Object obj) {
                mHuoDongView.likeFailed(obj,position);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mHuoDongView.likeFailed(errorMsg,position);
            }
        });
    }
    /**
     * Unlike like, the success object is passed on uncast and unchanged, together with the
     * position.
     */
    public void disLike(String id, String objectType, String thumbupId,int position){
        requestDate(mCommunityService.disLikeService(id,objectType,thumbupId), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mHuoDongView.disLikeSuccess(obj,position);
            }

            @Override
            public void onFaild(Object obj) {
                mHuoDongView.disLikeFailed(obj,position);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mHuoDongView.disLikeFailed(errorMsg,position);
            }
        });
    }
    @Override
    protected BaseView getView() {
        return mHuoDongView;
    }

    IShareHelper mIShareHelper;
    ShareToThirdPartUtil shareToThirdPartUtil=new ShareToThirdPartUtil();

}
