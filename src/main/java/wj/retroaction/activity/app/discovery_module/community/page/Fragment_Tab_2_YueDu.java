/*
 * Shows a paged, pull-to-refresh list of articles. The injected presenter is asked for pages of
 * PAGE_SIZE items and answers through showArticleList, which fills the datas list the adapter was
 * built on. The static PAGE counter drives paging: refresh, reload and the ACTION_CITY_ALL_FLUSH
 * event reset it to 1, and onLoadMoreRequested advances it only when the previous page came back
 * full. presenter and userStorage are set by initInjector, and initUiAndListener passes them to
 * the adapter. The EventBus registration made there is undone in onDestroy.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.activity.app.discovery_module.community.adapter.Adapter_CommunityYueDu;
import wj.retroaction.activity.app.discovery_module.community.bean.Response_YueDu;
import wj.retroaction.activity.app.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.activity.app.discovery_module.community.ioc.Module_Community;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_YueDu;
import wj.retroaction.activity.app.discovery_module.community.view.View_YueDu;
import wj.retroaction.activity.app.discoverymodule.R;

@IshangzuApi(swipeback = false)
public class Fragment_Tab_2_YueDu extends BaseFragment<Presenter_YueDu> implements View_YueDu, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Returned by getActivityTag.
     */
    private static final String TAG = "ArticleList_page";

    @Inject
    Presenter_YueDu presenter;

    @Inject
    UserStorage userStorage;

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerview;

    //文章列表适配器
    private Adapter_CommunityYueDu adapter;
    private Context mContext;
    private View rootView;

    /**
     * Items requested per page, and also the test for whether more pages exist: a page that
     * returns 4 of 6 items ends paging.
     */
    private static final int PAGE_SIZE = 6;
    /**
     * 1-based page number; because it is static, every instance of this fragment shares it, so
     * each load path sets it to 1 before requesting the first page.
     */
    public static int PAGE = 1;

    @Override
    public void initInjector() {
        DaggerComponent_Community
                .builder()
                .applicationComponent(getApplicationComponent())
                .module_Community(new Module_Community(this))
                .build()
                .inject(this);
        // Subscribes refreshDate to the default bus; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Handed to the adapter at construction; showArticleList clears and appends to this same
     * instance, and the click listener indexes into it by position.
     */
    List<Response_YueDu.ObjBean> datas = new ArrayList<>();

    /**
     * Item count of the most recent page, 0 before any load; onLoadMoreRequested compares it with
     * PAGE_SIZE.
     */
    int lastRequestSize = 0;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_community_tab_2;
    }

    @Override
    public void initUiAndListener(View view) {
        swipeLayout = (SwipeRefreshLayout) $(R.id.swipeLayout);

        recyclerview = (RecyclerView) $(R.id.recyclerview);

        mContext = getContext();
        ButterKnife.bind(this, view);

        // The adapter receives presenter and userStorage, so injection must already have filled
        // them.
        adapter = new Adapter_CommunityYueDu(this, R.layout.rv_list_item_article_listitem, datas, presenter, userStorage);
        adapter.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        adapter.openLoadAnimation(3);
        // This fragment was registered as the load-more listener above, so onLoadMoreRequested is
        // the callback this enables.
        adapter.openLoadMore(PAGE_SIZE);

        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("COMMUNITY_ID", datas.get(position).getId());
                // Reports the click with the article id turned into a string label.
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ArticleList_Article_click", datas.get(position).getId() + "");

            }
        });

        recyclerview.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(mContext).paintProvider(adapter).visibilityProvider(adapter).marginProvider(adapter).build());
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is reset at once, but the request runs only after a one-second delay.
                PAGE = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadArticleList(PAGE, PAGE_SIZE);
                        // Re-enables load-more and drops any end-of-list footer from the previous
                        // paging run, since the list restarts at page 1.
                        adapter.openLoadMore(PAGE_SIZE);
                        adapter.removeAllFooterView();
                        swipeLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        // Initial load of page 1, skipped when injection left presenter null.
        if (presenter != null) {
            PAGE = 1;
            presenter.loadArticleList(PAGE, PAGE_SIZE);
        }

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    public void showArticleList(List<Response_YueDu.ObjBean> articleList) {
        // A first-page result replaces the list rather than appending to it.
        if (PAGE == 1) {
            datas.clear();
        }
        // An empty page past the first means the previous page was exactly full, e.g. 6 items then
        // 0, so the not_loading footer marks the end.
        if (articleList.size() == 0 && PAGE != 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.not_loading, null);
            adapter.addFooterView(view);
        }

        //记住每次请求过来的数据数量
        lastRequestSize = articleList.size();
        // Appends even when the page is empty, notifies the adapter through dataAdded, and stops
        // any refresh spinner.
        datas.addAll(articleList);
        adapter.dataAdded();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void showArticleListFailed(Object object) {

    }

    @Override
    public void completeFlush() {
        // Ends the pull-to-refresh spinner.
        swipeLayout.setRefreshing(false);
    }

    //点赞成功
    @Override
    public void likeSuccess(Object o, int position) {

    }

   //点赞失败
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
        // The base class anchors its loading and error views to its title container.
        return mTitle_container;
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        // Reload restarts at page 1 and clears end-of-list footers before requesting.
        PAGE = 1;
        adapter.removeAllFooterView();
        presenter.loadArticleList(PAGE, PAGE_SIZE);
    }

    /**
     * Bus handler for the ACTION_CITY_ALL_FLUSH tag; the String payload is ignored and page 1 is
     * requested again.
     */
    @Subscriber(tag = "ACTION_CITY_ALL_FLUSH")
    public void refreshDate(String temp) {
        PAGE = 1;
        presenter.loadArticleList(PAGE, PAGE_SIZE);
    }

    @Override
    public void onLoadMoreRequested() {
        // With PAGE_SIZE 6, a last page of 6 items requests the next page after 500 ms, while a
        // last page of 5 shows the not_loading footer and sends no request.
        if (lastRequestSize < PAGE_SIZE) {
            // not enough data to load more
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Existing footers are removed first, so repeated load-more calls leave only
                    // one end marker.
                    adapter.removeAllFooterView();
                    View view = LayoutInflater.from(mContext).inflate(R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
                    adapter.addFooterView(view);
                }
            }, 500);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Incremented just before the request, so showArticleList's PAGE != 1 check
                    // treats the result as an appended page.
                    PAGE++;
                    presenter.loadArticleList(PAGE, PAGE_SIZE);
                }
            }, 500);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initInjector.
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
        Log.e("fragment3", getClass().getSimpleName() + isVisibleToUser);
    }

}
