/*
 * Lists the user's cleaning bookings page by page in a pull-to-refresh list and opens the detail
 * screen for a tapped booking. Each onResume reloads page 1; pulling down reloads page 1 and
 * pulling up asks for curPage + 1. Both go through httpPost, which posts the page with uid and
 * token from shared preferences. Responses reach bindData, which replaces the list on page 1 or
 * appends otherwise. FIRSH_LOAD stays true until a response arrives and decides whether errors and
 * empty results hide the list behind a status view.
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
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.R;
import wj.retroaction.app.activity.base.BaseFragment;
import wj.retroaction.app.activity.bean.AppHouseCleanBean;
import wj.retroaction.app.activity.bean.RvCleanBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.LoadingDataBuilder;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.visbleLoding;
import wj.retroaction.app.activity.widget.Pull2RefreshListView;

public class RvListFragment extends BaseFragment {
	@ViewInject(R.id.plv_rv_clean_info)
	private Pull2RefreshListView plv_rv_clean_info;
	private Context context;
	private CleaningListAdapter adapter;
	private List<AppHouseCleanBean> CleaningBeanlist = new ArrayList<AppHouseCleanBean>();
	/**
	 * Last page that was bound; it is set only in bindData, so a failed pull-up asks for the same
	 * next page again.
	 */
	private int curPage = 1;
	private LoadingDataBuilder loading;
	private boolean FIRSH_LOAD = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_rv_list, container,
				false);
		ViewUtils.inject(this, view);
		initView(view);
		return view;
	}

	private void initView(View view) {
		this.context = this.getActivity();
		loading = new LoadingDataBuilder(view);
		adapter = new CleaningListAdapter(context, CleaningBeanlist);
		plv_rv_clean_info.setAdapter(adapter);
		// Both ends are enabled: pulling down refreshes and pulling up loads more.
		plv_rv_clean_info.setMode(PullToRefreshBase.Mode.BOTH);

		ListView lv = plv_rv_clean_info.getRefreshableView();
		lv.addHeaderView(View.inflate(context, R.layout.comm_head_view, null));
		plv_rv_clean_info
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
							// 下拉刷新
							@Override
							public void onPullDownToRefresh(
									PullToRefreshBase<ListView> refreshView) {
									loadData(1);
							}

							// 上拉加载
							@Override
							public void onPullUpToRefresh(
									PullToRefreshBase<ListView> refreshView) {
								loadData(curPage + 1);
							}
				});
		plv_rv_clean_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 列表数据前有两个头部视图
				if (position - 2 >= 0) {
					// With two header rows ahead of the data, position 3 reads index 1.
					AppHouseCleanBean bean = CleaningBeanlist.get(position - 2);
					jumpToActivity(bean);
				}
			}
		});

		loading.setWifiOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadData(1);
				// The flag is set after loadData returns, but the callback runs later and still
				// sees true.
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
		// The list starts hidden, and bindData shows it once a non-empty page arrives.
		plv_rv_clean_info.setVisibility(View.GONE);
	}

	private void jumpToActivity(AppHouseCleanBean bean) {
		Intent intent = new Intent(context, RvDetailActivity.class);
		Bundle bundle = new Bundle();
		// Only the id is passed; RvDetailActivity reads it back with getString("id").
		bundle.putString("id", bean.getId().toString());
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private void loadData(final int page) {
		httpPost(page);

	}
	/**
	 * 房间保洁
	 * @param page
	 */
	public void httpPost(final int page) {
		loading.setViewVisble(visbleLoding.loading);
		List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
		params.add(new OkHttpClientManager.Param("page", "" + page));
		String uid = (String) SPUtils.get(context, "uid", "");
		params.add(new OkHttpClientManager.Param("uid", uid));
		params.add(new OkHttpClientManager.Param("version", "2.1"));
		String token = (String) SPUtils.get(context, "token", "");
		params.add(new OkHttpClientManager.Param("token", token));
		OkHttpClientManager.postAsyn("https://api.example/api/common/1104", params,
				new MyResultCallback<RvCleanBean>() {

					@Override
					public void onError(Request request, String msg, Exception e) {
						e.printStackTrace();
						plv_rv_clean_info.onRefreshComplete();
						loading.setALLGone();
						// Only before any response has arrived do errors replace the screen with
						// the no-network or error view; later failed pulls just end the refresh.
						if (FIRSH_LOAD) {
							if (!NetworkUtils.isNetWorkAvailable(context)){
								loading.setViewVisble(visbleLoding.nowifi);
							} else {
								loading.setViewVisble(visbleLoding.error);
							}
						}
					}

					@Override
					public void onResponse(RvCleanBean response) {
						plv_rv_clean_info.onRefreshComplete();
						if (response != null) {
							bindData(page, response);
						}
						// Cleared after any response, so later errors or empty pages keep the
						// current list visible.
						FIRSH_LOAD = false;
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		loadData(1);
		FIRSH_LOAD = true;
	}

	private void bindData(final int page, RvCleanBean response) {
		curPage = page;
		// Page 1 replaces the contents, while any other page appends to them.
		if (page == 1) {
			CleaningBeanlist.clear();
		}

		if (response != null) {
			if (response.getHouseCleanList().size() > 0) {
				loading.setALLGone();
				plv_rv_clean_info.setVisibility(View.VISIBLE);
				CleaningBeanlist.addAll(response.getHouseCleanList());
			} else {
				// An empty page shows the no-data view, and on first load the list is hidden as
				// well.
				loading.setViewVisble(visbleLoding.no);
				if (FIRSH_LOAD) {
					plv_rv_clean_info.setVisibility(View.GONE);
				}
			}

		}
		adapter.notifyDataSetChanged();
	}
}
