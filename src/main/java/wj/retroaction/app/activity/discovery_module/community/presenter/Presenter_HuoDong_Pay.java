/*
 * Drives the sign-up screen for an activity: it loads the activity's join details, submits a
 * registration and cancels one. Each method hands a CommunityService request and a callback to the
 * base presenter's request helpers. Results reach the screen through the injected
 * View_HuoDongDetailsJoin, which getView also exposes to the base class. Submission splits its
 * success on the returned order number, so the view either confirms a free sign-up or moves to
 * payment. Load and cancel react only on success.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.Params_HuoDongJoin;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongJoin;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongJoinAction;
import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongDetailsJoin;

public class Presenter_HuoDong_Pay extends BasePresenter {
    private UserStorage mUserStorage;
    private View_HuoDongDetailsJoin mView_HuoDongDetailsJoin;
    private CommunityService mCommunityService;

    /**
     * Called through Presenter_HuoDong_Pay_Factory, which supplies the view, the service and the
     * user storage from its providers.
     */
    @Inject
    public Presenter_HuoDong_Pay(View_HuoDongDetailsJoin view_HuoDongDetailsJoin, CommunityService communityService, UserStorage userStorage) {
        mView_HuoDongDetailsJoin = view_HuoDongDetailsJoin;
        mCommunityService = communityService;
        mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mView_HuoDongDetailsJoin;
    }

    /**
     * 加载活动详情
     */
    public void loadDetails(int activityId) {
        // The failure and network-error callbacks below are empty, so on those outcomes this
        // presenter makes no call on the view.
        requestDateNew(mCommunityService.getHuoDongDetailsJoin(activityId), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The cast assumes the request yields a Response_HuoDongJoin; any other type would
                // throw ClassCastException here.
                Response_HuoDongJoin bean = (Response_HuoDongJoin) o;
                mView_HuoDongDetailsJoin.showHuoDongJoinDetails(bean);
            }

            @Override
            public void onFaild(Object msg) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });
    }

    /**
     * 提交活动报名，免费活动的订单号为 "FREE"
     */
    public void submitContent(Params_HuoDongJoin params) {
        // Unlike loadDetails and cancelHuoDong, this goes through requestDate rather than
        // requestDateNew, with a dialog loading style.
        requestDate(mCommunityService.submitHuoDong(params), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_HuoDongJoinAction bean = (Response_HuoDongJoinAction) o;
                // The comparison is an exact, case-sensitive equals. An order number of "FREE"
                // selects joinActionFree, and any other value, such as a numeric order number,
                // goes to joinActionPay.
                if (bean.getObj().getOrderNo().equals("FREE")) {
                    mView_HuoDongDetailsJoin.joinActionFree(bean);
                } else {
                    mView_HuoDongDetailsJoin.joinActionPay(bean);
                }
            }

            @Override
            public void onFaild(Object msg) {
                // The failure payload is cast to BaseBean. Only code 1003 leads to a view call
                // (jumpLogin); any other code produces nothing here.
                BaseBean baseBean = (BaseBean) msg;
                if (baseBean.getCode() == 1003) {
                    mView_HuoDongDetailsJoin.jumpLogin();
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                // A network error always shows this fixed text with the failed-tip icon, never a
                // server message.
                mView_HuoDongDetailsJoin.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
            }
        });
    }

    /**
     * 取消活动
     */
    public void cancelHuoDong(String activityJoinId) {
        requestDateNew(mCommunityService.cancelHuoDong(activityJoinId), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The response object is not read: success is passed to the view as a bare signal.
                mView_HuoDongDetailsJoin.cancelHuoDong();
            }

            @Override
            public void onFaild(Object msg) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });
    }
}
