/*
 * Presents the list of joined activities and reports a paid order to the server.
 * getHuoDongManagerList goes through BasePresenter.requestDate and updates View_HuoDongManager.
 * changeOrderStatus instead subscribes to the RxJava Observable itself and stores the subscription
 * in mSubscription. It signals the caller only through a CountDownLatch, never through the view.
 */
package wj.retroaction.activity.app.discovery_module.community.presenter;

import android.util.Log;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.StringUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongManager;
import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongPaySuccess;
import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongManager;
import wj.retroaction.activity.app.discoverymodule.R;

public class Presenter_HuoDongManagerList extends BasePresenter {

    private View_HuoDongManager mView_HuoDongManager;
    private CommunityService mCommunityService;
    private UserStorage mUserStorage;

    @Override
    protected BaseView getView() {
        return mView_HuoDongManager;
    }

    @Inject
    public Presenter_HuoDongManagerList(View_HuoDongManager view, CommunityService communityService, UserStorage userStorage) {
        mView_HuoDongManager = view;
        mCommunityService = communityService;
        mUserStorage = userStorage;
    }

    /**
     *
     * @param isCalendarCheck true 时不显示整页加载
     */
    public void getHuoDongManagerList(boolean isCalendarCheck) {
        String loadStyle = "PAGE_LOADING";
        if (isCalendarCheck) {
            loadStyle = null;
        }
        requestDate(mCommunityService.getHuoDongManagerList(),loadStyle, new BaseCallBack(){

            @Override
            public void onSuccess(Object o) {
                Response_HuoDongManager bean = (Response_HuoDongManager) o;
                // In the non-empty branch the list is shown before the refresh ends; in the empty
                // branch the refresh ends before the empty view appears.
                List<Response_HuoDongManager.ObjBean.JoinActivityListBean> list = bean.getObj().getJoinActivityList();
                // Both branches end the refresh; the empty branch shows the empty view.
                if (list.size() > 0) {
                    mView_HuoDongManager.showListDate(list);
                    mView_HuoDongManager.completeFlush();
                }else{
                    mView_HuoDongManager.completeFlush();
                    mView_HuoDongManager.showEmptyView("没有任何订单数据", R.mipmap.icon_no_date_baoxiu);
                }
            }

            // Failure and network error behave alike: end the refresh, then show the network-error
            // view.
            @Override
            public void onFaild(Object msg) {
                mView_HuoDongManager.completeFlush();
                mView_HuoDongManager.showNetError();
            }

            @Override
            public void onNetWorkError(String msg) {
                mView_HuoDongManager.completeFlush();
                mView_HuoDongManager.showNetError();
            }
        });

    }


    /**
     * Sends the paid order to the server: activityId, activityJoinId, orderMount and orderId go
     * unchanged to paySuccessHuoDong. The latch is counted down once, in onCompleted or in
     * onError, never in onNext. So a caller that created it with count 1 and waits on it is
     * released when the request ends either way, but learns nothing about the outcome.
     */
    public void changeOrderStatus(final CountDownLatch latch,
                                  int activityId, String activityJoinId, double orderMount, String orderId) {
        Observable<Response_HuoDongPaySuccess> mob = mCommunityService.paySuccessHuoDong (activityId, activityJoinId, orderMount, orderId);
        // The request runs on a new thread and callbacks arrive on the Android main thread.
        // Assigning mSubscription replaces any subscription already held there, so only the newest
        // one is reachable through that field.
        mSubscription = mob.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .onBackpressureBuffer()
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        Log.e("[pay]", "onStart");
                    }
                    @Override
                    public void onCompleted() {
                        Log.e("[pay]", "onCompleted");
                        latch.countDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.e("[pay]", "onError");
                        latch.countDown();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The pay status is only logged; nothing here passes it to the view or the
                        // caller.
                        Log.e("[pay]", "onNext");
                        Response_HuoDongPaySuccess bean = (Response_HuoDongPaySuccess)o;
                        String payStatus = bean.getObj().getPaystatus();
                        Log.e("[pay]","thread-----" + StringUtils.filterNull(payStatus));
                    }
                });
    }


}
