/*
 * Reports a finished payment for an activity registration to the server and shows the resulting
 * registration record. paySuccessCallBack forwards the activity id, join id, cost and order number
 * to CommunityService through requestDateNew. Its success callback picks the first entry of the
 * returned join list for View_HuoDong_PayResultDetails, or shows an empty view. getView exposes
 * the same view to the base class.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongPaySuccess;
import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDong_PayResultDetails;

public class Presenter_HuoDong_PayResultDetails extends BasePresenter {
    private UserStorage mUserStorage;
    private View_HuoDong_PayResultDetails mView;
    private CommunityService mCommunityService;

    /**
     * Built by Presenter_HuoDong_PayResultDetails_Factory from its three providers.
     */
    @Inject
    public Presenter_HuoDong_PayResultDetails(View_HuoDong_PayResultDetails view, CommunityService communityService, UserStorage userStorage) {
        mView = view;
        mCommunityService = communityService;
        mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mView;
    }

    /**
     * 支付成功回调
     *
     * @param cost    支付的金额
     * @param orderNo 支付的单号
     */
    public void paySuccessCallBack(int activityId, String activityJoinId, double cost, String orderNo) {
        // Only success is handled; the failure and network-error callbacks leave the view
        // untouched.
        requestDateNew(mCommunityService.paySuccessHuoDong(activityId, activityJoinId, cost, orderNo), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_HuoDongPaySuccess bean = (Response_HuoDongPaySuccess) o;
                // The list sits three levels down in the response: obj, then activityJoinObj, then
                // joinActivityList.
                List<Response_HuoDongPaySuccess.ObjBean.ActivityJoinObjBean.JoinActivityListBean> returnBean = bean.getObj().getActivityJoinObj().getJoinActivityList();
                // Only index 0 is shown. A list of three entries still displays just the first,
                // and a null or empty list falls through to the empty view.
                if (returnBean != null && returnBean.size() > 0) {
                    mView.showPayResult(returnBean.get(0));
                } else {
                    mView.showEmptyView("暂无数据", R.mipmap.icon_no_date_baoxiu);
                }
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
