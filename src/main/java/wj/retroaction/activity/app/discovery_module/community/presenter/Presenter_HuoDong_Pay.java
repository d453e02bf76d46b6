/*
 * Drives the activity sign-up screen: it loads the join details for an activity, submits a sign-up
 * and cancels one. Each action hands a CommunityService call and a loading-style string to a
 * BasePresenter request helper. Results come back on a BaseCallBack and go to the injected
 * View_HuoDongDetailsJoin, which getView also gives to the base class. The three calls are
 * independent, and the fields are only set in the constructor.
 */
package wj.retroaction.activity.app.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.widget.toast.ToastUtil;

import javax.inject.Inject;

import wj.retroaction.activity.app.discovery_module.community.bean.Params_HuoDongJoin;
import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongJoin;
import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongJoinAction;
import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongDetailsJoin;

public class Presenter_HuoDong_Pay extends BasePresenter {

    private View_HuoDongDetailsJoin mView_HuoDongDetailsJoin;
    private CommunityService mCommunityService;
    private UserStorage mUserStorage;

    @Inject
    public Presenter_HuoDong_Pay(View_HuoDongDetailsJoin view_HuoDongDetailsJoin,
   CommunityService communityService,UserStorage userStorage){
        mView_HuoDongDetailsJoin=view_HuoDongDetailsJoin;
        mCommunityService=communityService;
        mUserStorage=userStorage;
    }

    /**
     * Uses the full-page loading style and casts the result to Response_HuoDongJoin. Failures and
     * network errors are ignored, so in those cases the view gets no callback.
     */
    public void loadDetails(int activityId){
        requestDateNew(mCommunityService.getHuoDongDetailsJoin(activityId), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_HuoDongJoin bean=(Response_HuoDongJoin)o;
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
     * Uses requestDate with a dialog, while the other two calls use requestDateNew. On success the
     * order number chooses between the view's free and paid join paths.
     */
    public void submitContent(Params_HuoDongJoin params){
        requestDate(mCommunityService.submitHuoDong(params), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_HuoDongJoinAction bean=(Response_HuoDongJoinAction)o;
                // free activities come back with the order number "FREE"
                if(bean.getObj().getOrderNo().equals("FREE")){
                    mView_HuoDongDetailsJoin.joinActionFree(bean);
                }else {
                    mView_HuoDongDetailsJoin.joinActionPay(bean);
                }
            }

            @Override
            public void onFaild(Object msg) {
             // The failure payload is cast to BaseBean. Only code 1003 reaches the view, as a jump
             // to login; any other code gives no feedback.
             BaseBean baseBean=(BaseBean)msg;
              if(baseBean.getCode()==1003){
                  mView_HuoDongDetailsJoin.jumpLogin();
              }
            }
            @Override
            public void onNetWorkError(String msg) {
              // A network error shows a fixed toast directly instead of going through the view.
              ToastUtil.showToast("网络去火星了");
            }
        });
    }


    @Override
    protected BaseView getView() {
        return mView_HuoDongDetailsJoin;
    }

    /**
     * Cancels by join id, not by activity id. Only success reaches the view, through
     * cancelHuoDong, which carries no data.
     */
    public void cancelHuoDong(String activityJoinId){
        requestDateNew(mCommunityService.cancelHuoDong(activityJoinId), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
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
