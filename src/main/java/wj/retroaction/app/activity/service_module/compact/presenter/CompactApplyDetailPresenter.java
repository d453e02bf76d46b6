/*
 * Drives the service-application detail screen. loadCompactApplyDetail fetches the detail through
 * CompactService, canCancelApply asks whether the application may be cancelled, and
 * check_whether_the_housing checks an apartment before the view opens its detail. Each method
 * passes a service call, a loading-type string and a BaseCallBack to the BasePresenter request
 * helper. The callbacks then route success, server failure and network failure to methods of the
 * injected ICompactApplyDetailView, which getView also hands back to BasePresenter.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.CompactApplyDetailBean;
import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactApplyDetailView;

public class CompactApplyDetailPresenter extends BasePresenter {

    private ICompactApplyDetailView mApplyDetailView;
    private CompactService mCompactService;
    private UserStorage mUserStorage;

    /**
     * Dagger calls this through CompactApplyDetailPresenter_Factory, passing the view, service and
     * user storage taken from its providers.
     */
    @Inject
    public CompactApplyDetailPresenter(ICompactApplyDetailView mApplyDetailView, CompactService mCompactService, UserStorage mUserStorage) {
        this.mApplyDetailView = mApplyDetailView;
        this.mCompactService = mCompactService;
        this.mUserStorage = mUserStorage;
    }

    /**
     * BasePresenter gets its view here, and it is the same instance the callbacks below report to.
     */
    @Override
    protected BaseView getView() {
        return mApplyDetailView;
    }

    //加载申请详情数据
    public void loadCompactApplyDetail(String order_id, final boolean isRefresh) {
        // isRefresh chooses both the loading style and how errors appear. true gives PAGE_LOADING
        // with full-page showNetError screens, and false gives DIALOG_LOADING with showTopTip
        // banners.
        String loadingType;
        if (isRefresh) {
            loadingType = "PAGE_LOADING";
        } else {
            loadingType = "DIALOG_LOADING";
        }
        requestDate(mCompactService.loadCompactApplyDetail(order_id), loadingType, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // closeRefresh is the first call in each of the three callbacks, before any
                // branching.
                mApplyDetailView.closeRefresh();
                CompactApplyDetailBean applyDetailBean = (CompactApplyDetailBean) obj;
                // A null bean or a null payload is treated as an error and shows the generic error
                // text, as a page error when refreshing or as a top tip otherwise. refreshView
                // runs only after getApplyDetailSuccess has received data.
                if (applyDetailBean != null && applyDetailBean.getObj() != null) {
                    mApplyDetailView.getApplyDetailSuccess(applyDetailBean.getObj());
                    mApplyDetailView.refreshView();
                } else {
                    if (isRefresh) {
                        mApplyDetailView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                    } else {
                        mApplyDetailView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                    }
                }
            }

            @Override
            public void onFaild(Object obj) {
                mApplyDetailView.closeRefresh();
                // The server's message wins when the bean exists and its msg is non-empty. For
                // example, a null bean or an empty msg falls back to the generic error text.
                BaseBean baseBean = (BaseBean) obj;
                if (isRefresh) {
                    mApplyDetailView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg())
                                    ? baseBean.getMsg() : "对不起，出错了",
                            R.mipmap.ic_system_error);
                } else {
                    mApplyDetailView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg())
                                    ? baseBean.getMsg() : "对不起，出错了",
                            R.mipmap.icon_tipview_failed);
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mApplyDetailView.closeRefresh();
                // The device connection is checked to tell offline from other failures. When
                // offline, isRefresh shows the default showNetError screen and otherwise the
                // network top tip; a connected device gets the generic error either way.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    if (isRefresh) {
                        mApplyDetailView.showNetError();
                    } else {
                        mApplyDetailView.showTopTip("网络去火星了",
                                R.mipmap.icon_tipview_failed);
                    }
                } else {
                    if (isRefresh) {
                        mApplyDetailView.showNetError("对不起，出错了",
                                R.mipmap.ic_system_error);
                    } else {
                        mApplyDetailView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                    }
                }
            }
        });
    }

    //判断是否可以取消工单
    public void canCancelApply(String order_id) {
        // This always uses the dialog loading style. Success only tells the view that cancelling
        // is allowed, and no response data is read.
        requestDate(mCompactService.canCancelApply(order_id), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mApplyDetailView.canCancelApply();
            }

            @Override
            public void onFaild(Object obj) {
                // On refusal the server's reason (or the generic text) is shown first, and then
                // refreshApplyDetail asks the view to reload the application detail.
                BaseBean baseBean = (BaseBean) obj;
                mApplyDetailView.showTopTip(baseBean != null && StringUtils.isNotEmpty(baseBean.getMsg())
                        ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                //刷新信息
                mApplyDetailView.refreshApplyDetail();
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // Only a top tip is shown here, with no reload, whichever way the connection check
                // turns out.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mApplyDetailView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mApplyDetailView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }
    //从申请单进入房源详情
    public void check_whether_the_housing(String apartment_id) {
        // This goes through requestDateNew rather than requestDate, and the view jumps to the
        // house detail only when the check succeeds.
        requestDateNew(mCompactService.check_whether_the_housing(apartment_id),
                "DIALOG_LOADING", new BaseCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        mApplyDetailView.jumpToHouseDetail();
                    }

                    @Override
                    public void onFaild(Object obj) {
                        // A non-empty server message replaces the default under-review text. Both
                        // are shown with the warning icon rather than the failure icon.
                        BaseBean baseBean = (BaseBean) obj;
                        if (StringUtils.isNotEmpty(baseBean.getMsg())) {
                            mApplyDetailView.showTopTip(baseBean.getMsg(), R.mipmap.icon_warning);
                        } else {
                            mApplyDetailView.showTopTip("房源正在上架审核中", R.mipmap.icon_warning);
                        }
                    }

                    @Override
                    public void onNetWorkError(String errorMsg) {

                    }
                });
    }



}
