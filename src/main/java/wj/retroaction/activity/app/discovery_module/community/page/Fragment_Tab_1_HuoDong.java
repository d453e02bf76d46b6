/*
 * Shows the activity list in pages of PAGE_SIZE with pull-to-refresh and load-more. Every path
 * that starts over (first display, refresh, reload click and the two bus events) sets the static
 * PAGE to 1 and asks the presenter for that page. The presenter answers through showHuoDongList,
 * which clears the shared datas list on page 1, otherwise appends, and stores the response size in
 * lastRequestSize. onLoadMoreRequested uses that size to decide between fetching PAGE + 1 and
 * showing an end-of-list footer. The fragment registers with EventBus during injection and
 * unregisters in onDestroy.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.widget.title.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.activity.app.discovery_module.community.adapter.Adapter_CommunityHuoDong;
import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDong;
import wj.retroaction.activity.app.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.activity.app.discovery_module.community.ioc.Module_Community;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_HuoDong;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDong;
import wj.retroaction.activity.app.discoverymodule.R;

/**
 * 社区Fragment -->活动
 */
@IshangzuApi(swipeback = false)
public class Fragment_Tab_1_HuoDong extends BaseFragment<Presenter_HuoDong> implements
        View_HuoDong,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Also returned by getActivityTag, and equal to the parent's default fragmentTag for this tab.
     */
    private static final String TAG = "ActivityList_page";
    //每页条数
    private static final int PAGE_SIZE = 6;
    /**
     * Static and shared across instances, so it is reset to 1 before every first-page request;
     * showHuoDongList reads it to choose between replacing and appending.
     */
    public static int PAGE = 1;
    @Inject
    Presenter_HuoDong presenter;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerview;

    private Adapter_CommunityHuoDong adapter;
    private View view;
    List<Response_HuoDong.ObjBean.ActivityListBean> datas = new ArrayList<>();
    Context mContext;
    /**
     * Starts at 0, so a load-more request that arrives before any response shows the end footer
     * instead of fetching.
     */
    int lastRequestSize = 0;

    @Override
    public void initInjector() {
        DaggerComponent_Community.builder().applicationComponent(getApplicationComponent())
                .module_Community(new Module_Community(this))
                .build().inject(this);
        // Paired with the unregister in onDestroy so the bus stops delivering the refresh events
        // to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_community_tab_1;
    }

    @Override
    public void initUiAndListener(View mRootView) {
        swipeLayout = (SwipeRefreshLayout) $(R.id.swipeLayout);
        recyclerview = (RecyclerView) $(R.id.recyclerview);
        mContext = getContext();
        //注册黄油刀
        ButterKnife.bind(this, mRootView);
        //初始化Adapter
        adapter = new Adapter_CommunityHuoDong(R.layout.rv_list_item_huodong_listitem, datas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(3);
        adapter.openLoadMore(PAGE_SIZE);
        //RecyclerView点击事件
        recyclerview.addOnItemTouchListener(new ItemClickListener(this));
        //刷新
        swipeLayout.setOnRefreshListener(this);
        // The static page may still hold a value left by an earlier instance, so it is reset
        // before the first load.
        PAGE = 1;
        // The presenter is only present once initInjector has injected it; without it no initial
        // load is made.
        if (presenter != null) {
            presenter.loadHuoDongList(PAGE);
        }
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(8);
    }

    @Override
    public void onRefresh() {
        PAGE = 1;
        // After a one-second delay, reloads page 1, re-enables load-more and removes any end
        // footer, so paging can start again after the list had been marked finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadHuoDongList(PAGE);
                adapter.openLoadMore(PAGE_SIZE);
                adapter.removeAllFooterView();
                swipeLayout.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {

        // For example, a 6-item response sets lastRequestSize to 6, so the next page is fetched,
        // while a 4-item response shows the end footer; if the last page holds exactly 6 items,
        // one more request returns 0 items before the footer appears.
        if (lastRequestSize < PAGE_SIZE) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // The runnable fires 500 ms later, when the fragment may no longer be attached
                    // to an activity.
                    if (getActivity() == null) return;
                    adapter.removeAllFooterView();//显示暂无更多数据
                    View view = getActivity().getLayoutInflater().inflate(R.layout.not_loading,
                            (ViewGroup) recyclerview.getParent(), false);
                    adapter.addFooterView(view);
                }
            }, 500);
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // The page advances only when the delayed request actually runs, not when
                    // load-more is requested.
                    PAGE = PAGE + 1;
                    presenter.loadHuoDongList(PAGE);
                }
            }, 500);
        }
    }

    @Override
    public void showHuoDongList(List<Response_HuoDong.ObjBean.ActivityListBean> huodongList) {
        // Page 1 replaces the list, so a refresh never shows old and new rows together.
        if (PAGE == 1) {
            datas.clear();
        }
        // An empty first page gets the same "nothing more" footer that load-more uses.
        if (huodongList.size() == 0 && PAGE == 1) {
            view = View.inflate(mContext, R.layout.not_loading, null);
            adapter.addFooterView(view);
        }
        // Stored for the next onLoadMoreRequested decision.
        lastRequestSize = huodongList.size();
        datas.addAll(huodongList);
        adapter.dataAdded();
        swipeLayout.setRefreshing(false);
    }

    /**
     * 请求完成通知ui停止刷新
     */
    @Override
    public void completeFlush() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void showTip() {
        // Looks the parent up in the activity's fragment manager by its tag; if it is not found
        // there, no tip is shown.
        Fragment_Community fragment_Communityfm = (Fragment_Community) getActivity().getSupportFragmentManager().findFragmentByTag(Fragment_Community.TAG);
        if (fragment_Communityfm != null) {
            fragment_Communityfm.showTip();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mTitle_container;
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // Restarts from page 1 and clears footers so an earlier end-of-list footer does not stay
        // after the reload.
        PAGE = 1;
        adapter.removeAllFooterView();
        presenter.loadHuoDongList(PAGE);
    }

    /**
     * After a pay-success event, reloads page 1; existing footers are not removed on this path.
     */
    @Subscriber(tag = "A_WINXIN_PAY_SUCCESS_FLUSH")
    public void refreshDate2(String temp) {
        Log.e("[pay]", "Subscriber-tab1");
        PAGE = 1;
        presenter.loadHuoDongList(PAGE);
    }

    //切换城市全局刷新page
    @Subscriber(tag = "ACTION_CITY_ALL_FLUSH")
    public void refreshDateByCity(String temp) {
        PAGE = 1;
        presenter.loadHuoDongList(PAGE);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        Log.e("fragment3", getClass().getSimpleName() + "onDestroy");
        super.onDestroy();
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("fragment3", getClass().getSimpleName() + "onViewCreated");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("fragment3", getClass().getSimpleName() + "onDestroyView");
    }

    /**
     * Adds only a log line on top of the base behavior.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("fragment3", getClass().getSimpleName() + isVisibleToUser);
    }


}
