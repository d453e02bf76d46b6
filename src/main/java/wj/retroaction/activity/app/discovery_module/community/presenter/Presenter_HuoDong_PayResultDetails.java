/*
 * Reports a finished activity payment to the server through paySuccessHuoDong and shows the
 * returned join record on View_HuoDong_PayResultDetails. getView also supplies that view to
 * BasePresenter.
 */
package wj.retroaction.activity.app.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import java.util.List;

import javax.inject.Inject;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongPaySuccess;
import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDong_PayResultDetails;

public class Presenter_HuoDong_PayResultDetails extends BasePresenter {
    private View_HuoDong_PayResultDetails mView;
    private CommunityService mCommunityService;
    private UserStorage mUserStorage;

    @Inject
    public Presenter_HuoDong_PayResultDetails(View_HuoDong_PayResultDetails view_HuoDong_PayResultDetails,
     CommunityService communityService, UserStorage userStorage){
        mView=view_HuoDong_PayResultDetails;
        mCommunityService=communityService;
        mUserStorage=userStorage;
    }
    /**
     * All four values go to the service unchanged, with the full-page loading style. Failures and
     * network errors are ignored and leave the view untouched.
     */
    public void paySuccessCallBack(int activityId, String activityJoinId,double cost, String orderNo){
        requestDateNew(mCommunityService.paySuccessHuoDong(activityId, activityJoinId, cost, orderNo), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The code assumes the result carries obj and its activity join object; only the
                // list itself is checked for null.
                Response_HuoDongPaySuccess bean= (Response_HuoDongPaySuccess) o;
                List<Response_HuoDongPaySuccess.ObjBean.ActivityJoinObjBean.JoinActivityListBean> returnBean=bean.getObj().getActivityJoinObj().getJoinActivityList();
                // Only the first entry of the join list is shown. With three entries, get(0) goes
                // to showPayResult and the other two are dropped. A null or empty list shows the
                // empty view with the no-data icon instead.
                if(returnBean!=null&&returnBean.size()>0){
                    mView.showPayResult(returnBean.get(0));
                }else {
                    mView.showEmptyView("暂无数据", wj.retroaction.activity.app.discoverymodule.R.mipmap.icon_no_date_baoxiu);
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
    @Override
    protected BaseView getView() {
        return mView;
    }
}
