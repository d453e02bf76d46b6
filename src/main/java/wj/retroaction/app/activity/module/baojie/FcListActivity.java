/*
 * Shows a paged list of cleaning orders fetched from the server, with pull-down to reload page 1
 * and pull-up to append the next page. Every load passes from loadData to httpPost, which picks
 * the loading or normal page state and checks the network; net_post then sends the POST
 * asynchronously and its callback hands the result to bindData. CleaningBeanlist is the one list
 * shared with the adapter, so bindData changes it in place and then notifies the adapter, while
 * curPage records the last page that arrived. Tapping a row marks it reminded and opens the detail
 * screen with its id.
 */
package wj.retroaction.app.activity.module.baojie;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseActivity;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.bean.HouseCleanBean;
import wj.retroaction.app.activity.bean.cleanListBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.ACache;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.LoadingDataManager;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * 保洁列表页面
 */
public class FcListActivity extends BaseActivity {
    private ACache Cache;
    private FcListAdapter adapter;
    private LoadingDataManager loadingBuilder;
    @ViewInject(R.id.plv_fc_clean_info)
    private PullToRefreshListView lv_cleaning_list;
    @ViewInject(R.id.normal)
    private FrameLayout normal;

    /**
     * Given to the adapter in initView; bindData clears and appends to this same instance before
     * calling notifyDataSetChanged, so it is never reassigned.
     */
    private List<HouseCleanBean> CleaningBeanlist = new ArrayList<HouseCleanBean>();
    /**
     * Last page number that was bound; pull-up asks for curPage + 1. It only changes in bindData,
     * so a failed request leaves it as it was and the next pull-up asks for the same page again.
     */
    private int curPage = 1;
    /**
     * Recomputed at the start of every httpPost: true while the list is empty. It decides whether
     * the loading, empty and error pages replace the list or whether existing rows stay visible.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fc_list);
        ViewUtils.inject(this);
        initView();
        // Both preference counters are reset to 0 each time this screen is created.
        SPUtils.put(BaseApplication.context,"sp_baojie_guding",0);
        SPUtils.put(BaseApplication.context,"sp_baojie_yuyue",0);
    }

    private void initView() {
        // titile
        new TitleBuilder(this).setTitleText("保洁服务").setLeftImage(R.drawable.back)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FcListActivity.this.finish();
                    }
                });
        // The manager switches the normal frame between its loading, empty, no-network, error and
        // content states; the empty state is configured with NOTHING_CLEAN before any load can
        // show it.
        loadingBuilder = new LoadingDataManager(this, normal);
        loadingBuilder.setNothing(LoadingDataManager.NOTHING_CLEAN);
        adapter = new FcListAdapter(this, CleaningBeanlist);
        lv_cleaning_list.setAdapter(adapter);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which requests the next page,
        // through the listener below.
        lv_cleaning_list.setMode(PullToRefreshBase.Mode.BOTH);
        ListView lv = lv_cleaning_list.getRefreshableView();
        // This extra header is one of the rows ahead of the data, which is why the click handler
        // subtracts 2.
        lv.addHeaderView(View.inflate(this, R.layout.comm_head_view, null));
        lv_cleaning_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(1);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(curPage + 1);
            }
        });
        lv_cleaning_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions below 2 are header rows and data item i sits at position i + 2, so a
                // tap at position 3 opens CleaningBeanlist.get(1).
                if (position - 2 >= 0) {
                    // The reminded status is set on the tapped item; onResume calls
                    // notifyDataSetChanged, so the row is redrawn when the user comes back.
                    adapter.getItem(position - 2).setRemindStatus(1);
                    HouseCleanBean bean = CleaningBeanlist.get(position - 2);
                    jumpToActivity(bean);
                }
            }
        });
        // 加载数据
        loadData(1);
    }

    // 跳转到保洁详情页面
    private void jumpToActivity(HouseCleanBean bean) {
        Intent intent = new Intent(FcListActivity.this, FcDetailActivity.class);
        Bundle bundle = new Bundle();
        // getId() must be non-null here, otherwise toString throws before the detail screen opens.
        bundle.putString("id", bean.getId().toString());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    // 加载数据
    private void loadData(int page) {
        httpPost(page);
    }

    // 点击重试的button触发事件
    @OnClick({R.id.settings_net, R.id.settings_net2, R.id.settings_net3, R.id.settings_net4})
    public void clickMenuButton(View view) {
        switch (view.getId()) {
            case R.id.settings_net:
                loadData(1);
                break;
            case R.id.settings_net2:
                loadData(1);
                break;
            case R.id.settings_net3:
                loadData(1);
                break;
            case R.id.settings_net4:
                loadData(1);
                break;
        }
    }

    // 判断是否有网并加载数据
    public void httpPost(int page) {
        // First-load state follows the list size, so a pull-up on an empty list still shows the
        // full-page spinner.
        if (CleaningBeanlist.size() > 0) {
            isFirstLoad = false;
        } else {
            isFirstLoad = true;
        }
        if (isFirstLoad) {
            loadingBuilder.showPageLoading();
        } else {
            loadingBuilder.showPageNormal();
        }
        // With no network no request is sent: the refresh animation is stopped so the pull gesture
        // does not stay stuck, and the no-network page is shown even if rows already exist.
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            lv_cleaning_list.onRefreshComplete();
            loadingBuilder.showPageNonet();
        } else {
            net_post(page);
        }
    }

    // 联网加载数据
    private void net_post(final int page) {
        List<OkHttpClientManager.Param> params = new ArrayList<>();
        // page is sent as a decimal string; uid and token come from shared preferences and default
        // to empty strings when not stored.
        params.add(new OkHttpClientManager.Param("page", page + ""));
        params.add(new OkHttpClientManager.Param("uid", (String) SPUtils.get(this, "uid", "")));
        params.add(new OkHttpClientManager.Param("version", "2.4.1"));
        params.add(new OkHttpClientManager.Param("token", (String) SPUtils.get(this, "token", "")));
        OkHttpClientManager.postAsyn("http://api.rental-app.example/api/common/1101", params, new MyResultCallback<cleanListBean>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                lv_cleaning_list.onRefreshComplete();
                e.printStackTrace();
                if (isFirstLoad) {
                    if (!NetworkUtils.isNetWorkAvailable(FcListActivity.this)) {
                        loadingBuilder.showPageNonet();
                    }
                    loadingBuilder.showPageError();
                }
            }

            @Override
            public void onResponse(cleanListBean response) {
                lv_cleaning_list.onRefreshComplete();
                if (response != null) {
                    // A null response only ends the refresh, leaving the list and curPage
                    // unchanged.
                    bindData(page, response);
                }
            }
        });
    }

    // 绑定数据
    private void bindData(int page, cleanListBean response) {
        // curPage is set even when the page comes back empty, so after an empty page 3 the next
        // pull-up asks for page 4.
        curPage = page;
        if (page == 1) {
            // Page 1 replaces the list; later pages append to it.
            CleaningBeanlist.clear();
        }
        if (response != null) {
            // getHouseCleanList must not return null here. Example: on an empty list, an empty
            // page 1 shows the empty page plus the toast; with rows already present, the normal
            // content stays and only the toast appears.
            if (response.getHouseCleanList().size() > 0) {
                loadingBuilder.showPageNormal();
                CleaningBeanlist.addAll(response.getHouseCleanList());
            } else {
                if (isFirstLoad) {
                    loadingBuilder.showPageNothing();
                } else {
                    loadingBuilder.showPageNormal();
                }
                DG_Toast.show("没有更多数据");
            }
        }
        adapter.notifyDataSetChanged();
    }
}
