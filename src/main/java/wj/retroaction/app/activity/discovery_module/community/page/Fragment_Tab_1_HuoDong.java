/*
 * Shows a paged, pull-to-refresh list of items loaded through Presenter_HuoDong, six per page.
 * Every request goes through presenter.loadHuoDongList(PAGE). The presenter answers with
 * showHuoDongList, which clears the list when PAGE is 1, appends the results, and records their
 * count so that onLoadMoreRequested can tell whether another page may exist. Refresh, reload and
 * both event-bus subscriptions reset PAGE to 1 before loading. The event-bus registration made
 * during injection is undone in onDestroy.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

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

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.title.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.adapter.Adapter_CommunityHuoDong;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDong;
import wj.retroaction.app.activity.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.app.activity.discovery_module.community.ioc.Module_Community;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDong;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDong;

@IshangzuApi(swipeback = false)
public class Fragment_Tab_1_HuoDong extends BaseFragment<Presenter_HuoDong> implements View_HuoDong, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "ActivityList_page";

    /**
     * PAGE is static, so all instances share the current page number. PAGE_SIZE is both the
     * load-more threshold given to the adapter and the full-page size checked against
     * lastRequestSize.
     */
    public static int PAGE = 1;    private static final int     PAGE_SIZE  = 6;
    /**
     * Count of items in the last response; it stays 0 until the first response arrives, so an
     * early load-more request shows the end footer.
     */
    int lastRequestSize = 0;

    /**
     * Package-visible so that the members injector in this package can assign it.
     */
    @Inject   Presenter_HuoDong presenter;
    RecyclerView        recyclerview;
    SwipeRefreshLayout  swipeLayout;
    Context             mContext;

    private Adapter_CommunityHuoDong adapter;
    /**
     * The adapter is given this same list instance, so the list is changed in place and the change
     * is then announced with dataAdded.
     */
    List<Response_HuoDong.ObjBean.ActivityListBean> datas = new ArrayList<>();

    @Override
    public void initInjector() {
        DaggerComponent_Community.builder()
                .applicationComponent(getApplicationComponent())
                .module_Community(new Module_Community(this))
                .build()
                .inject(this);
        // Registering here pairs with the unregister in onDestroy; without it, the two @Subscriber
        // methods never receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_community_tab_1;
    }

    @Override
    public void initUiAndListener(View view) {
        swipeLayout = (SwipeRefreshLayout) $(R.id.swipeLayout);
        recyclerview = (RecyclerView) $(R.id.recyclerview);
        mContext = getContext();

        adapter = new Adapter_CommunityHuoDong(R.layout.rv_list_item_huodong_listitem, datas);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation(3);
        adapter.openLoadMore(PAGE_SIZE);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's id goes both into the detail route as huodong_id and into the
                // click-tracking event.
                int id = Integer.valueOf(datas.get(position).getActivityId());
                RouterUtil.openActivityByRouter(mContext, "ishangzu://discover/huodong_details_activity?huodong_id="+id);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ActivityList_Activity_click", id+"");
            }
        });

        swipeLayout.setOnRefreshListener(this);

        // Reset here because PAGE is static and may still hold a later page number from an earlier
        // instance.
        PAGE = 1;
        // Loading is skipped if injection left no presenter.
        if (presenter != null) {
            presenter.loadHuoDongList(PAGE);
        }

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    // <editor-fold desc="刷新、分页加载">
    @Override
    public void onRefresh() {
        PAGE = 1;
        // After a one-second delay, this loads page 1, re-enables load-more, drops any end-of-list
        // footer from the previous pass and stops the spinner; showHuoDongList also stops the
        // spinner when the data arrives.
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

    @Override
    public void onLoadMoreRequested() {
        // A response shorter than PAGE_SIZE means the last page was reached. For example, pages of
        // 6 and then 4 items leave lastRequestSize at 4, so the next request shows the not_loading
        // footer instead of asking for page 3.
        if (lastRequestSize < PAGE_SIZE) {  // 避免多次发送请求
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.removeAllFooterView();
                    // The runnable runs 500ms later, when the fragment may already be detached and
                    // getActivity() may return null.
                    if (getActivity() == null) {
                        return;
                    }
                    View view = getActivity().getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
                    adapter.addFooterView(view);
                }
            }, 500);

        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // PAGE is advanced only inside the delayed runnable, just before the request
                    // that uses it.
                    PAGE++;
                    presenter.loadHuoDongList(PAGE);

                }
            }, 500);
        }
    }
    // </editor-fold>


    private View view;

    @Override
    public void showHuoDongList(List<Response_HuoDong.ObjBean.ActivityListBean> huodongList) {

        // PAGE 1 means a fresh load, so earlier items are dropped before the new ones are
        // appended.
        if (PAGE == 1) { // 如果是首次加载，先清空
            datas.clear();
        }

        // An empty first page shows the not_loading footer right away.
        if (huodongList.size() == 0 && PAGE==1) {
            view =View.inflate(mContext, R.layout.not_loading,null);
            adapter.addFooterView(view);
        }

        // 网络请求回来的数据的个数
        lastRequestSize = huodongList.size();
        // 将本页的数据加进去
        datas.addAll(huodongList);
        // 拿到datas适配数据
        adapter.dataAdded();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void completeFlush() {
        swipeLayout.setRefreshing(false);
    }

    // 显示——敬请期待
    @Override
    public void showTip() {
        // Looks up the parent fragment in the activity's fragment manager by the same string as
        // Fragment_Community.TAG; if nothing is registered under that string, no tip is shown.
        Fragment_Community fragment_Communityfm = (Fragment_Community) getActivity().getSupportFragmentManager().findFragmentByTag("Fragment_Community");
        if (fragment_Communityfm != null){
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
        // Starts over from page 1 and removes footers, so the reloaded list has no stale end
        // marker.
        PAGE = 1;
        adapter.removeAllFooterView();
        presenter.loadHuoDongList(PAGE);
    }

    // <editor-fold desc="事件总线">
    @Subscriber(tag = "A_WINXIN_PAY_SUCCESS_FLUSH")
    public void refreshDate2(String temp) {
        Log.e("[pay]", "Subscriber-tab1");
        // Reloads from page 1 when this tagged event is posted.
        PAGE = 1;
        presenter.loadHuoDongList(PAGE);
    }
    // 切换城市后刷新列表
    @Subscriber(tag = "ACTION_CITY_ALL_FLUSH")
    public void refreshDateByCity(String temp) {
        // Same reset-and-reload as above, for the city-change event.
        PAGE = 1;
        presenter.loadHuoDongList(PAGE);
    }
    // </editor-fold>

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        Log.e("fragment3", this.getClass().getSimpleName() + "onDestroy");
        super.onDestroy();
    }
    @Override
    public String getActivityTag() {
        return TAG;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("fragment3",this.getClass().getSimpleName()+ "onViewCreated");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("fragment3",this.getClass().getSimpleName()+ "onDestroyView");
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("fragment3",this.getClass().getSimpleName()+ isVisibleToUser);
    }
}
