/*
 * Shows a paged, pull-to-refresh list of the users whose private messages are blocked, fetched by
 * an asynchronous POST that carries the stored uid and token. onCreate builds the views, registers
 * a receiver and requests page 1. Pull-down reloads page 1, pull-up requests the next page, and
 * bindData merges each response into the list it shares with ShieldListAdapter. A status panel
 * (loading, empty or error) replaces the list depending on the outcome. When the adapter unblocks
 * someone it broadcasts SHIELDLISTREFRESH, and this activity's receiver answers by reloading page
 * 1.
 */
package wj.retroaction.app.activity.module.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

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
import wj.retroaction.app.activity.bean.FriendBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;

/**
 * 屏蔽私信的人的列表
 */
public class ImShieldListActivity extends BaseActivity {
    @ViewInject(R.id.plv_shield_list)
    private PullToRefreshListView listview;
    private int PAGE_NUM = 1;
    /**
     * Last page whose data was bound; pull-up increments it before requesting, and bindData
     * overwrites it with the page that actually came back.
     */
    private int curPage = 1;
    private View loading_data;
    private RelativeLayout listview_info_no, listview_info_nowifi,
            listview_info_error, listview_info_loading;
    private ImageView iv_nowifi, iv_error;
    private ShieldListAdapter shieldListAdapter;
    /**
     * Backing list handed to the adapter by reference, so changes made here show once
     * notifyDataSetChanged is called.
     */
    private List<FriendBean> shieldlist = new ArrayList<>();
    /**
     * True until the first successful response. While it is true, a failed request replaces the
     * list with the error panel and an empty response shows the empty panel; the retry icons set
     * it back to true.
     */
    private boolean FIRSH_LOAD = true;
    /**
     * Broadcast action with the same string as ShieldListAdapter.SHIELDLISTREFRESH; the two must
     * stay equal for unblock-triggered reloads to arrive.
     */
    public static final String SHIELDLISTREFRESH = "shieldlistRefresh";
    String uid = "";
    String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shield_list);
        initView();
        // The receiver is registered here and unregistered in onDestroy, so it lives exactly as
        // long as the activity.
        registerBoradcastReceiver();
        loadData(1);
    }

    private void initView() {
        // Credentials are read once from preferences, and every list request sends these values.
        uid = (String) SPUtils.get(this, "uid", "");
        token = (String) SPUtils.get(this, "token", "");

        ViewUtils.inject(this); // 注入view和事件
        //标题栏
        new TitleBuilder(this).setTitleText("屏蔽私信的人").setLeftImage(R.drawable.back).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(0, R.anim.out_from_right);
            }
        }).build();

        //加载适配器
        shieldListAdapter = new ShieldListAdapter(this, shieldlist);
        ListView lv = listview.getRefreshableView();
        // The header is added before setAdapter, as ListView on older platform versions requires.
        lv.addHeaderView(View.inflate(this, R.layout.comm_head_view, null));
        listview.setAdapter(shieldListAdapter);

        loading_data = findViewById(R.id.include_loading_data);
        listview_info_no = (RelativeLayout) loading_data.findViewById(R.id.listview_info_no);
        listview_info_nowifi = (RelativeLayout) loading_data.findViewById(R.id.listview_info_nowifi);
        listview_info_error = (RelativeLayout) loading_data.findViewById(R.id.listview_info_error);
        listview_info_loading = (RelativeLayout) loading_data.findViewById(R.id.listview_info_loading);
        // The list stays hidden until a non-empty response arrives.
        listview.setVisibility(View.GONE);

        //下拉刷新
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                loadData(1);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Example: after page 1 is shown, pull-up makes curPage 2 and requests page 2,
                // whose items are appended rather than replacing the list.
                curPage++;
                loadData(curPage);
            }
        });
    }

    private void loadData(int page) {
        httpPost(page);
    }

    public void httpPost(final int page) {
        // The loading panel is shown for every request and hidden again in both callbacks.
        listview_info_loading.setVisibility(View.VISIBLE);
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
        params.add(new OkHttpClientManager.Param("page", page + ""));
        params.add(new OkHttpClientManager.Param("uid", uid));
        params.add(new OkHttpClientManager.Param("version", "2.4.1"));
        params.add(new OkHttpClientManager.Param("token", token));

        //获取黑名单列表
        OkHttpClientManager.postAsyn("https://appnew.example/api/common/0612", params, new MyResultCallback<List<FriendBean>>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                e.printStackTrace();
                // Stops the pull-to-refresh spinner; the error panel only replaces the list while
                // nothing has loaded yet, so a failed later page keeps the rows already shown.
                listview.onRefreshComplete();
                listview_info_loading.setVisibility(View.GONE);
                if (FIRSH_LOAD) {
                    listview_info_no.setVisibility(View.GONE);
                    listview_info_nowifi.setVisibility(View.GONE);
                    listview_info_error.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);

                }
            }

            @Override
            public void onResponse(List<FriendBean> response) {
                listview_info_loading.setVisibility(View.GONE);
                listview.onRefreshComplete();
                bindData(page, response);
                // Cleared only after bindData, so the first response's empty-or-visible decision
                // still treats it as the first load.
                FIRSH_LOAD = false;

            }
        });
    }

    /**
     * Page 1 replaces the list and other pages append. A non-empty response reveals the list. An
     * empty one shows the empty panel on the first load, or whenever the list holds nothing, for
     * example when the last user was unblocked and page 1 came back empty. A null response shows
     * the error panel.
     */
    private void bindData(int page, List<FriendBean> response) {
        curPage = page;
        if (page == 1) {
            shieldlist.clear();
        }
        if (response != null) {
            if (response.size() > 0) {
                listview.setVisibility(View.VISIBLE);
                shieldlist.addAll(response);
            } else {//无更多
                if (FIRSH_LOAD) {
                    listview_info_no.setVisibility(View.VISIBLE);
                    listview_info_nowifi.setVisibility(View.GONE);
                    listview_info_error.setVisibility(View.GONE);
                    listview.setVisibility(View.GONE);
                }


                if (shieldlist != null && shieldlist.size() == 0) {
                    listview_info_no.setVisibility(View.VISIBLE);
                    listview_info_nowifi.setVisibility(View.GONE);
                    listview_info_error.setVisibility(View.GONE);

                    listview.setVisibility(View.GONE);

                }


            }
        } else {
            listview_info_no.setVisibility(View.GONE);
            listview_info_nowifi.setVisibility(View.GONE);
            listview_info_error.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        }
        // Runs on every path, so a cleared list is redrawn even when nothing was added.
        shieldListAdapter.notifyDataSetChanged();

    }

    /**
     * Both retry icons reload page 1 and mark it as a first load, so the empty and error panels
     * can appear again.
     */
    @OnClick({R.id.iv_nowifi, R.id.iv_error})
    public void clickMenuButton(View view) {
        switch (view.getId()) {
            case R.id.iv_nowifi:
                loadData(1);
                FIRSH_LOAD = true;
                break;
            case R.id.iv_error:
                loadData(1);
                FIRSH_LOAD = true;
                break;
        }
    }


    /**
     * Fixes the generic callback type for the anonymous callback in httpPost; it adds no behavior
     * of its own.
     */
    public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T> {
    }

    private void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SHIELDLISTREFRESH);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Reloads page 1 whenever the unblock broadcast arrives, so the user just removed drops out of
     * the list.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            try {
                if (action.equals(SHIELDLISTREFRESH)) {
                    loadData(1);
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }
}
