/*
 * Lists the activities the user has joined, with pull-to-refresh, and routes row taps through
 * ItemClickListener. Each load goes through the presenter with the IS_CHECK flag, and results come
 * back through showListDate, which refills the shared mDatas list that the adapter and the click
 * listener both read. On the first result, doCheck runs on a worker thread. It asks the presenter
 * to change the status of every "待支付" entry, waits on a CountDownLatch until all of them have
 * counted down, and then sets IS_CHECK. It then posts an EventBus event that this activity itself
 * subscribes to, which triggers a second load. The registration made in initUiAndListener is
 * removed in onDestroy.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.base.standard.OOO;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.discovery_module.community.DBManager;
import wj.retroaction.app.activity.discovery_module.community.adapter.Adapter_HuoDongManager;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongManager;
import wj.retroaction.app.activity.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.app.activity.discovery_module.community.ioc.Module_Community;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDongManagerList;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongManager;
import wj.retroaction.app.activity.discovery_module.R;

@IshangzuApi(openAnimation = -1,swipeback = true)
@Router("scheme://userinfo/action_manage_activity")

public class Activity_HuoDongManagerList extends BaseActivity<Presenter_HuoDongManagerList> implements View_HuoDongManager {
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeLayout;
    private LinearLayoutManager layoutManager;
    private Adapter_HuoDongManager adapter;
    /**
     * The same list instance is handed to the adapter and read by position in ItemClickListener,
     * so it is changed in place and never reassigned.
     */
    List<Response_HuoDongManager.ObjBean.JoinActivityListBean> mDatas = new ArrayList<>() ;
    @Inject
    Presenter_HuoDongManagerList presenter;
    private CountDownLatch latch;
    private DBManager dBManager;
    private Context mContext;
    /**
     * Stays false until the first doCheck pass finishes. It is sent with every list request and
     * stops doCheck from running again.
     */
    private boolean IS_CHECK=false;







    @Override
    public void initInjector() {
        DaggerComponent_Community.builder().applicationComponent(getApplicationComponent())
                .module_Community(new Module_Community(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("活动管理");
    }


    @Override
    public void initUiAndListener() {
        recyclerview = (RecyclerView) $(R.id.recyclerview);
        swipeLayout = (SwipeRefreshLayout) $(R.id.swipeLayout);

        mContext = this;
        // The manager is created here but not read anywhere else in this class.
        dBManager = new DBManager(mContext);
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new Adapter_HuoDongManager(R.layout.listview_item_huodong_manager, mDatas );
        recyclerview.setAdapter(adapter);
        // Taps are handled by ItemClickListener, which reads mDatas of this activity.
        recyclerview.addOnItemTouchListener(new ItemClickListener(this));


        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the current IS_CHECK value. completeFlush later
                // stops the spinner.
                presenter.getHuoDongManagerList(IS_CHECK);
            }
        });
        presenter.getHuoDongManagerList(IS_CHECK);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rootview_huodong_manager);
    }


    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        presenter.getHuoDongManagerList(IS_CHECK);
    }
    @Override
    public void showListDate(List<Response_HuoDongManager.ObjBean.JoinActivityListBean> list) {
        // Clearing and refilling the existing list, rather than replacing it, keeps the adapter
        // and click listener looking at the same data before the notify call redraws the rows.
        mDatas.clear();
        mDatas.addAll(list);
        adapter.notifyDataSetChanged();
        if(!IS_CHECK){
            doCheck(list);
        }
    }

    @OOO
    private void doCheck(final List<Response_HuoDongManager.ObjBean.JoinActivityListBean> list) {
        // Runs on a new thread because latch.await blocks until every status-change request has
        // counted down, which must not happen on the UI thread.
        new Thread(){
            @Override
            public void run() {
                Log.e("[pay]","----------start-------");
                // The first pass counts "待支付" entries to size the latch. For example, 5 rows with
                // 2 pending give a count of 2, and await returns after two countdowns. With no
                // pending rows the count is 0 and await returns at once.
                int pay_weizhifu=0;
                for (Response_HuoDongManager.ObjBean.JoinActivityListBean item:list   ) {
                    if(item.getJoinStatusText().equals("待支付")){
                        pay_weizhifu+=1;
                    }
                }



                latch=new CountDownLatch(pay_weizhifu);
                for (Response_HuoDongManager.ObjBean.JoinActivityListBean item:list   ) {
                    if(item.getJoinStatusText().equals("待支付")){
                        // Each pending entry passes the shared latch plus its activity id, join
                        // id, cost and order number to the presenter. The presenter is expected to
                        // count the latch down once per call.
                        presenter.changeOrderStatus(latch,item.getActivityId(),item.getActivityJoinId(),item.getCost(),item.getOrderNo());
                    }
                }
                try {
                    latch.await();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                Log.e("[pay]","----------end-------");
                // Setting the flag before posting means the reload triggered by the event goes out
                // with IS_CHECK true, so showListDate does not start doCheck a second time.
                IS_CHECK=true;
                // Posts to the tag this class subscribes to in cancelSuccess, so the activity
                // reloads its own list after the status changes.
                EventBus.getDefault().post("A_CANCEL_HUODONG_FLUSH","A_CANCEL_HUODONG_FLUSH");
            }
        }.start();

    }

    @Override
    public void completeFlush() {
        // Stops the pull-to-refresh spinner once the presenter reports that a load has finished.
        swipeLayout.setRefreshing(false);
    }

    @Subscriber( tag = "A_WINXIN_PAY_SUCCESS_FLUSH" )
    public void refreshDate(String temp){
        presenter.getHuoDongManagerList(IS_CHECK);
    }
    @Subscriber( tag = "A_CANCEL_HUODONG_FLUSH" )
    public void cancelSuccess(String temp){
        presenter.getHuoDongManagerList(IS_CHECK);
    }

    @Override
    protected void onDestroy() {
        // 取消订阅事件
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_huodong_manage;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked)
        {
            case LEFT:
                finish();
                break;
        }
    }
}
