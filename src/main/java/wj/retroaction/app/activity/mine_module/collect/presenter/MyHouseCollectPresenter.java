package wj.retroaction.app.activity.mine_module.collect.presenter;

import android.text.TextUtils;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.collect.bean.HouseCollectObjectBean;
import wj.retroaction.app.activity.mine_module.collect.retrofit.MyCollectService;
import wj.retroaction.app.activity.mine_module.collect.view.IMyHouseCollectView;

/**
 * 我的房源收藏 Presenter
 */
public class MyHouseCollectPresenter extends BasePresenter {
    IMyHouseCollectView iHouseCollectView;
    MyCollectService mineService;

    @Inject
    MyHouseCollectPresenter(IMyHouseCollectView iHouseCollectView, MyCollectService mineService) {
        this.iHouseCollectView = iHouseCollectView;
        this.mineService = mineService;
    }


    public void getHouseCollectList(final int page, int size, Boolean showLoading) {
        // The loading key is only passed when showLoading is true; null leaves requestDate without
        // a page loader, e.g. for pull-to-refresh or load-more.
        requestDate(mineService.getHouseCollectList(page, size), showLoading ? "PAGE_LOADING" : null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                HouseCollectObjectBean houseCollectObjectBean = (HouseCollectObjectBean) obj;
                // A non-empty page is always handed to the view, whatever the page number.
                if (houseCollectObjectBean.getObj() != null && houseCollectObjectBean.getObj().size() > 0) {
                    iHouseCollectView.getHouseListSuccess(houseCollectObjectBean.getObj());
                    iHouseCollectView.refreshView();
                } else {
                    // An empty first page means the user has no house favourites at all, so the
                    // whole screen switches to the empty view.
                    if (page == 1) {
                        iHouseCollectView.showEmptyView("没有房源收藏哦", R.mipmap.icon_no_date_baoxiu);
                    } else {
                        // Past page 1, an empty but non-null list still goes to the view so it can
                        // stop loading more; only a null list counts as an error.
                        if (houseCollectObjectBean.getObj() != null) {
                            iHouseCollectView.getHouseListSuccess(houseCollectObjectBean.getObj());
                            iHouseCollectView.refreshView();
                        } else {
                            iHouseCollectView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                        }
                    }
                }
            }

            @Override
            public void onFaild(Object obj) {
                // The view is told of the failure before any message, so it can end refresh or
                // load-more state first.
                iHouseCollectView.getHouseListFailed(obj);
                BaseBean baseBean = (BaseBean) obj;
                // Page 1 failures replace the screen; later pages only show a top tip and keep the
                // rows already loaded.
                if (page == 1) {
                    iHouseCollectView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
                } else {
                    iHouseCollectView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                iHouseCollectView.getHouseListFailed(errorMsg);
                if (page == 1) {
                    // With no connection the default network error view is used; otherwise the
                    // request failed for some other reason and a generic error is shown.
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        iHouseCollectView.showNetError();
                    } else {
                        iHouseCollectView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                    }
                } else {
                    iHouseCollectView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }

    /**
     * @param activityId    活动Id
     * @param houseDetail   房源Id
     * @param love          是否收藏
     * @param projectType   是否是活动 1为活动；2为房源
     */
    public void setCollect(String activityId, String houseDetail, int love, String projectType) {
        requestDate(mineService.setCollect(activityId, houseDetail, love, projectType), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                SetHouseCollectBean setHouseCollectBean = (SetHouseCollectBean) obj;
                // A null body or null obj is ignored silently: the view gets neither success nor
                // failure.
                if (setHouseCollectBean != null && setHouseCollectBean.getObj() != null) {
                    iHouseCollectView.setCollect(obj);
                }
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                // The server message is shown only when a bean arrived; setCollectFailed is called
                // either way so the view can undo its toggle.
                if (baseBean != null) {
                    iHouseCollectView.showTopTip(baseBean.getMsg(), R.mipmap.icon_tipview_failed);
                }
                iHouseCollectView.setCollectFailed(obj);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                iHouseCollectView.showTopTip("请检查网络是否连接", R.mipmap.icon_tipview_failed);
                iHouseCollectView.setCollectFailed(errorMsg);
            }
        });
    }

    @Override
    protected BaseView getView() {
        return iHouseCollectView;
    }
}
