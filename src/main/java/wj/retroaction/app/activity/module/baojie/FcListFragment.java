/*
 * Shows the user's cleaning records in a pull-to-refresh list, fetched page by page from a server,
 * and opens a detail screen when a record is tapped. onResume, the retry buttons and pull-down all
 * reload page 1, while pull-up asks for curPage + 1. Each request goes through httpPost, which
 * posts asynchronously and passes a parsed response to bindData. bindData replaces or extends
 * CleaningBeanlist, the list the adapter shows, and switches the loading overlay and the list's
 * visibility. FIRSH_LOAD stays true until a response arrives after a reload, so error and empty
 * states hide the list only on a first load.
 */
package wj.retroaction.app.activity.module.baojie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseFragment;
import wj.retroaction.app.activity.bean.HouseCleanBean;
import wj.retroaction.app.activity.bean.cleanListBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.ACache;
import wj.retroaction.app.activity.utils.LoadingDataBuilder;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.visbleLoding;
import wj.retroaction.app.activity.widget.Pull2RefreshListView;

/**
 * 清洁页面
 */
public class FcListFragment extends BaseFragment {
    private ACache Cache;
    private CleaningListAdapter adapter;
    private LoadingDataBuilder loading;
    @ViewInject(R.id.plv_fc_clean_info)
    private Pull2RefreshListView lv_cleaning_list;

    /**
     * Shared with the adapter, which reads this same list instance, so it is changed in place and
     * never reassigned.
     */
    private List<HouseCleanBean> CleaningBeanlist = new ArrayList<HouseCleanBean>();
    private HttpUtils httpUtils;
    private Context context;
    /**
     * Last page bound successfully; pull-up requests the page after it.
     */
    private int curPage = 1;
    /**
     * True from a reload until the next successful response; failures leave it true.
     */
    private boolean FIRSH_LOAD = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fc_list, container, false);
        // Must run before initView, because lv_cleaning_list is filled in by this injection.
        ViewUtils.inject(this, view);

        initView(view);
        return view;
    }

    private void initView(View view) {
        context = getActivity();
        loading = new LoadingDataBuilder(view);
        adapter = new CleaningListAdapter(context, CleaningBeanlist);
        lv_cleaning_list.setAdapter(adapter);
        // BOTH enables pull-down to refresh page 1 and pull-up to load the next page.
        lv_cleaning_list.setMode(PullToRefreshBase.Mode.BOTH);
        ListView lv = lv_cleaning_list.getRefreshableView();
        lv.addHeaderView(View.inflate(context, R.layout.comm_head_view, null));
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
                // The data rows are taken to start at position 2, after the header rows, so
                // position 2 maps to index 0 and positions 0 and 1 are ignored.
                if (position - 2 >= 0) {
                    HouseCleanBean bean = CleaningBeanlist.get(position - 2);
                    jumpToActivity(bean);
                }
            }
        });
        loading.setWifiOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(1);
                FIRSH_LOAD = true;
            }
        });

        loading.setErrorOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadData(1);
                FIRSH_LOAD = true;
            }
        });
        // The list stays hidden until bindData receives a non-empty page.
        lv_cleaning_list.setVisibility(View.GONE);
    }

    // 跳转到保洁详情页面
    private void jumpToActivity(HouseCleanBean bean) {
        Intent intent = new Intent(context, FcDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen is handed only the record id, as a string under "id".
        bundle.putString("id", bean.getId().toString());
        intent.putExtras(bundle);
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();
        loadData(1);
        FIRSH_LOAD = true;
    }
    // 加载数据
    private void loadData(int page) {
            httpPost(page);
    }
    // 联网加载数据
    public void httpPost(final int page) {
        loading.setViewVisble(visbleLoding.loading);
        List<OkHttpClientManager.Param> params = new ArrayList<>();
        params.add(new OkHttpClientManager.Param("page", page + ""));
        // uid and token come from SPUtils and default to an empty string when none is saved.
        params.add(new OkHttpClientManager.Param("uid", (String) SPUtils.get(context, "uid", "")));
        params.add(new OkHttpClientManager.Param("version", "2.4.1"));
        params.add(new OkHttpClientManager.Param("token", (String) SPUtils.get(context, "token", "")));
        OkHttpClientManager.postAsyn("http://api.rental-app.example/api/common/1101", params, new MyResultCallback<cleanListBean>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                lv_cleaning_list.onRefreshComplete();
                e.printStackTrace();
                loading.setALLGone();
                // After a page has loaded, a failed refresh or load-more leaves the current list
                // on screen and shows no error overlay.
                if (FIRSH_LOAD) {
                    if (!NetworkUtils.isNetWorkAvailable(context)) {
                        loading.setViewVisble(visbleLoding.nowifi);
                    }
                    loading.setViewVisble(visbleLoding.error);
                }
            }

            @Override
            public void onResponse(cleanListBean response) {
                lv_cleaning_list.onRefreshComplete();
                if (response != null) {
                    bindData(page, response);
                }
                // Cleared only after bindData, so bindData still sees true on the first response
                // and can hide an empty list.
                FIRSH_LOAD = false;
            }
        });
    }

    // 绑定数据
    private void bindData(int page, cleanListBean response) {
        // curPage changes only on success: with curPage 3, pull-up asks for 4, and if that fails
        // curPage stays 3 and the next pull-up asks for 4 again.
        curPage = page;
        // Page 1 replaces the list and later pages append. An empty later page shows the empty
        // state but keeps the rows already loaded.
        if (page == 1) {
            CleaningBeanlist.clear();
        }
        if (response != null) {
            if (response.getHouseCleanList().size() > 0) {
                loading.setALLGone();
                lv_cleaning_list.setVisibility(View.VISIBLE);
                CleaningBeanlist.addAll(response.getHouseCleanList());
            } else {
                loading.setViewVisble(visbleLoding.no);
                if (FIRSH_LOAD) {
                    lv_cleaning_list.setVisibility(View.GONE);
                }
            }
        }
        // Called on every bind so the adapter also redraws after a page-1 clear with no new rows.
        adapter.notifyDataSetChanged();
    }

}
