/*
 * Shows a paged article list in a pull-to-refresh RecyclerView. initInjector fills presenter and
 * userStorage and subscribes to EventBus, and initUiAndListener wires the adapter and requests
 * page 1. Presenter_YueDu answers through showArticleList, which replaces the list on page 1 and
 * appends on later pages. The static PAGE counter is shared state: refresh, reload and the
 * ACTION_CITY_ALL_FLUSH event reset it to 1, while load-more raises it only when the previous page
 * came back full.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.adapter.Adapter_CommunityYueDu;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDu;
import wj.retroaction.app.activity.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.app.activity.discovery_module.community.ioc.Module_Community;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDu;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDu;

/**
 * Des 文章列表页面
 */
@IshangzuApi(swipeback = false)
public class Fragment_Tab_2_YueDu extends BaseFragment<Presenter_YueDu> implements View_YueDu, BaseQuickAdapter.RequestLoadMoreListener {

    private View rootView;

    private final static String TAG = "ArticleList_page";

    private Context mContext;

    //分页
    public static int PAGE = 1;

    private static final int PAGE_SIZE = 6; //每页6条

    private Adapter_CommunityYueDu adapter;

    @Inject
    Presenter_YueDu presenter;

    @Inject
    UserStorage userStorage;

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerview;

    /**
     * Backing list shared with the adapter and read by position in the click listener.
     * showArticleList changes it in place, so the adapter and the listener always see the same
     * rows.
     */
    List<Response_YueDu.ObjBean> datas = new ArrayList<>();

    /**
     * Size of the most recent page. onLoadMoreRequested treats any value under PAGE_SIZE as the
     * end of the list. Because it starts at 0, a load-more before any response shows the end
     * footer.
     */
    int lastRequestSize = 0;

    @Override
    public void initInjector() {
        // presenter and userStorage stay null until this runs. initUiAndListener guards its first
        // load with a null check on presenter, and onDestroy undoes the EventBus registration.
        DaggerComponent_Community
                .builder()
                .applicationComponent(getApplicationComponent())
                .module_Community(new Module_Community(this))
                .build()
                .inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_community_tab_2;
    }

    @Override
    public void initUiAndListener(View view) {

        swipeLayout = (SwipeRefreshLayout) $(R.id.swipeLayout);
        recyclerview = (RecyclerView) $(R.id.recyclerview);

        mContext = getContext();

        // The adapter holds the same datas list, so the later clear and addAll calls show up once
        // dataAdded is called.
        adapter = new Adapter_CommunityYueDu(this, R.layout.rv_list_item_article_listitem, datas, presenter, userStorage);

        adapter.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        recyclerview.setAdapter(adapter);

        adapter.openLoadAnimation(3);//打开加载动画

        // Load-more callbacks come back to onLoadMoreRequested through the listener set above,
        // with PAGE_SIZE as the page size.
        adapter.openLoadMore(PAGE_SIZE);

        // Row taps go through the aspect-wrapped listener, which reads the id from datas by
        // position.
        recyclerview.addOnItemTouchListener(new Fragment_Tab_2_YueDu$1(this));

        //添加分割线
        recyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).paintProvider(adapter).visibilityProvider(adapter).marginProvider(adapter).build());

        //下拉刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page resets at once. The reload itself runs 1000 ms later, on a Handler tied
                // to the Looper of the thread that calls onRefresh.
                PAGE = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadArticleList(PAGE, PAGE_SIZE);
                        // Re-enables load-more and removes the end-of-list footer, since an
                        // earlier short page may have added one.
                        adapter.openLoadMore(PAGE_SIZE);
                        adapter.removeAllFooterView();
                        swipeLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });

        // If injection has not run, presenter is null and no first page is requested here.
        if (presenter != null) {
            PAGE = 1;
            presenter.loadArticleList(PAGE, PAGE_SIZE);
        }
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        super.setToolBarVisible(View.GONE);
    }

    @Override
    public void showArticleList(List<Response_YueDu.ObjBean> articleList) {
        // Example: after pull-to-refresh PAGE is 1, so the old rows are cleared before the new six
        // are added. With PAGE at 3, the rows are appended instead.
        if (PAGE == 1) {
            datas.clear();
        }

        // An empty later page adds the not_loading footer. An empty first page only leaves the
        // list empty.
        if (articleList.size() == 0 && PAGE != 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.not_loading, null);
            adapter.addFooterView(view);
        }
        // Kept for onLoadMoreRequested. A page of 4, which is under 6, ends paging; a page of 6
        // allows another request.
        lastRequestSize = articleList.size();
        datas.addAll(articleList);
        adapter.dataAdded();

        swipeLayout.setRefreshing(false);
    }

    @Override
    public void showArticleListFailed(Object object) {

    }

    @Override
    public void completeFlush() {
        // Only stops the refresh spinner and leaves the list as it is.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void likeSuccess(Object o, int position) {

    }

    @Override
    public void likeFailed(Object o, int position) {

    }

    @Override
    public void disLikeSuccess(Object o, int position) {

    }

    @Override
    public void disLikeFailed(Object o, int position) {

    }

    @Override
    public void setPageSubTract() {

    }

    @Override
    public void networkErrorLoadmore() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error states are drawn over the title container inherited from BaseFragment.
        return mTitle_container;
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // Restarts from the first page and drops any end-of-list footer before requesting again.
        PAGE = 1;
        adapter.removeAllFooterView();
        presenter.loadArticleList(PAGE, PAGE_SIZE);
    }


    /**
     * EventBus calls this for posts tagged ACTION_CITY_ALL_FLUSH. The String payload is ignored,
     * and page 1 is reloaded.
     */
    @Subscriber(tag = "ACTION_CITY_ALL_FLUSH")
    public void refreshDate(final String temp) {
        PAGE = 1;
        presenter.loadArticleList(PAGE, PAGE_SIZE);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: lastRequestSize 6 is not below 6, so after 500 ms PAGE goes from 2 to 3 and
        // page 3 is requested. With lastRequestSize 4, the footers are instead replaced by
        // not_loading after 500 ms.
        if (lastRequestSize < PAGE_SIZE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.removeAllFooterView();
                    // Inflated against the RecyclerView's parent without attaching to it, so
                    // layout params resolve but the view is added only as a footer.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
                    adapter.addFooterView(view);
                }
            }, 500);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PAGE++;
                    presenter.loadArticleList(PAGE, PAGE_SIZE);
                }
            }, 500);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initInjector, so EventBus stops delivering refresh
        // events to this fragment once it is destroyed.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs visibility changes at error level under the tag fragment3, like the other lifecycle
        // hooks.
        Log.e("fragment3", getClass().getSimpleName() + isVisibleToUser);
    }
}
