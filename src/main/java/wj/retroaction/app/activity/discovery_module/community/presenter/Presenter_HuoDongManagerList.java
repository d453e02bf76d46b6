/*
 * Backs the activity order list screen. It loads the joined-activity list into View_HuoDongManager
 * and sends a payment result to the server. getHuoDongManagerList uses the inherited requestDate
 * helper and a callback. changeOrderStatus instead subscribes to the RxJava observable directly,
 * stores the subscription in the inherited mSubscription field, and reports completion through a
 * CountDownLatch that the caller supplies.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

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

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongManager;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongPaySuccess;
import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongManager;

public class Presenter_HuoDongManagerList extends BasePresenter {
    private View_HuoDongManager mView_HuoDongManager;
    private CommunityService mCommunityService;
    private UserStorage mUserStorage;

    @Inject
    public Presenter_HuoDongManagerList(View_HuoDongManager view_HuoDongManager,
                                        CommunityService communityService,
                                        UserStorage userStorage) {
        mView_HuoDongManager = view_HuoDongManager;
        mCommunityService = communityService;
        mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mView_HuoDongManager;
    }

    /**
     * When is_check is true the loading style is null, and when it is false it is "PAGE_LOADING".
     * The list request itself takes no arguments.
     */
    public void getHuoDongManagerList(boolean is_check) {
        String loadStyle;
        if (is_check) {
            loadStyle = null;
        } else {
            loadStyle = "PAGE_LOADING";
        }
        requestDate(mCommunityService.getHuoDongManagerList(), loadStyle,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        Response_HuoDongManager bean = (Response_HuoDongManager) o;
                        // getObj() is dereferenced without a check, so the response must carry obj
                        // whenever onSuccess runs.
                        List<Response_HuoDongManager.ObjBean.JoinActivityListBean> list = bean.getObj().getJoinActivityList();
                        // Both branches end the refresh; an empty list shows the empty view.
                        if (list.size() > 0) {
                            mView_HuoDongManager.showListDate(list);
                            mView_HuoDongManager.completeFlush();
                        } else {
                            mView_HuoDongManager.completeFlush();
                            // 显示没有订单
                            mView_HuoDongManager.showEmptyView("没有任何订单数据", R.mipmap.icon_no_date_baoxiu);
                        }
                    }

                    // Server failures and network errors both end the refresh before they show the
                    // network error view.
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
     * 修改订单状态
     *
     * @param latch 请求完成或出错时计数减一
     */
    public void changeOrderStatus(CountDownLatch latch, int activityId, String activityJoinId,
                                  double cost, String orderNo) {
        // The caller waits on the latch. It is counted down once, in either onCompleted or
        // onError, because RxJava delivers only one of those terminal events. observeOn runs those
        // callbacks on the main thread, so the caller must wait on the latch from another thread.
        Observable<Response_HuoDongPaySuccess> observable = mCommunityService.paySuccessHuoDong(activityId,
                activityJoinId, cost, orderNo);

        // The request runs on a new thread from Schedulers.newThread, and its results are
        // delivered on the Android main thread. onBackpressureBuffer holds emissions until the
        // subscriber takes them. Assigning to mSubscription replaces any subscription stored there
        // before.
        mSubscription = observable
                .observeOn(AndroidSchedulers.mainThread())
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
                        // onNext only reads the pay status, passes it through
                        // StringUtils.filterNull and logs it. Nothing goes to the view, and
                        // getObj() must be non-null here.
                        Log.e("[pay]", "onNext");
                        Response_HuoDongPaySuccess bean = (Response_HuoDongPaySuccess)o;
                        String payStatus = bean.getObj().getPaystatus();
                        Log.e("[pay]", "thread-----" + StringUtils.filterNull(payStatus));
                    }
                });
    }
}
