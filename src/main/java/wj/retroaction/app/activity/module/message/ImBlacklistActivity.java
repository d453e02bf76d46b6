/*
 * Shows a paged, pull-to-refresh list of blocked friends, fetched by POST using the uid and token
 * kept in shared preferences. onCreate builds the views, requests page 1 and registers a receiver
 * that reloads page 1 when the refresh broadcast arrives; onDestroy unregisters it. httpPost
 * switches the loading overlay between loading, no-network, error and empty states, and bindData
 * merges each response into the list the adapter displays. FIRSH_LOAD marks the first load, whose
 * failures replace the list with a full-screen state, while later failures only hide the overlay
 * and keep the rows shown.
 */
package wj.retroaction.app.activity.module.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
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
import wj.retroaction.app.activity.bean.FriendBean;
import wj.retroaction.app.activity.bean.blackListBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.LoadingDataBuilder;
import wj.retroaction.app.activity.utils.NetworkUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.TitleBuilder;
import wj.retroaction.app.activity.utils.visbleLoding;

public class ImBlacklistActivity extends BaseActivity {
	private BlacklistAdapter blacklistAdapter;
	@ViewInject(R.id.plv_follow_other)
	private PullToRefreshListView listview;
	private LoadingDataBuilder loading;
	private int PAGE_NUM = 1;
	/**
	 * Last page bound by bindData; pulling up requests curPage + 1.
	 */
	private int curPage = 1;
	/**
	 * The adapter is built on this same list, so it is changed in place and never replaced,
	 * letting notifyDataSetChanged show the new rows.
	 */
	private List<FriendBean> blacklist = new ArrayList<>();
	/**
	 * Stays true until the first response arrives; each retry sets it back to true so its failure
	 * shows the full-screen error again.
	 */
	private boolean FIRSH_LOAD = true;
	String uid = "";
	String token = "";

	/**
	 * Broadcast action that makes this screen reload page 1, for example after a friend is blocked
	 * or unblocked on another screen.
	 */
	public static final String BLACKLISTREFRESH = "BlacklistRefresh";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_black_list);
		initView();
		loadData(1);
		registerBoradcastReceiver();
	}

	private void initView() {
		// Read before any request, since httpPost sends both values; each defaults to an empty
		// string when nothing is stored.
		uid = (String) SPUtils.get(this, "uid", "");
		token = (String) SPUtils.get(this, "token", "");
		// Injection fills listview, so it must run before the list is set up below.
		ViewUtils.inject(this);
		loading = new LoadingDataBuilder(this);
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
		new TitleBuilder(this)
				.setTitleText("黑名单")
				.setLeftImage(R.drawable.back)
				.setLeftOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						finish();
						overridePendingTransition(0, R.anim.out_from_right);
					}
				}).build();
		blacklistAdapter = new BlacklistAdapter(this, blacklist);
		ListView lv = listview.getRefreshableView();
		// The header sits above the blocked-friend rows inside the refreshable ListView.
		lv.addHeaderView(View.inflate(this, R.layout.comm_head_view, null));
		listview.setAdapter(blacklistAdapter);
		// Hidden until bindData receives a non-empty page, so the overlay is what shows first.
		listview.setVisibility(View.GONE);
		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadData(1);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Example: with page 2 bound, pulling up asks for page 3.
				curPage = curPage + 1;
				loadData(curPage);
			}
		});
	}

	private void loadData(int page) {
		httpPost(page);
	}

	public void httpPost(final int page) {
		// The loading state shows first; when offline it becomes the no-network state and no
		// request is sent.
		loading.setViewVisble(visbleLoding.loading);
		if (!NetworkUtils.isNetWorkAvailable(ImBlacklistActivity.this)) {
			loading.setViewVisble(visbleLoding.nowifi);
		} else {
			List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
			params.add(new OkHttpClientManager.Param("page", "" + page));
			params.add(new OkHttpClientManager.Param("uid", uid));
			params.add(new OkHttpClientManager.Param("version", "2.4.1"));
			params.add(new OkHttpClientManager.Param("token", token));
			OkHttpClientManager.postAsyn("https://api.app.example/api/common/0608", params,
					new MyResultCallback<blackListBean>() {
						@Override
						public void onError(Request request, String msg,
											Exception e) {
							e.printStackTrace();
							listview.onRefreshComplete();
							// A first-load failure replaces the list with the error screen, while
							// a later failure keeps the rows already shown.
							if (FIRSH_LOAD) {
								loading.setViewVisble(visbleLoding.error);
								listview.setVisibility(View.GONE);
							} else {
								loading.setALLGone();
							}
						}

						@Override
						public void onResponse(blackListBean response) {
							loading.setALLGone();
							listview.onRefreshComplete();
							bindData(page, response);
							FIRSH_LOAD = false;
						}
					});
		}
	}

	private void bindData(int page, blackListBean response) {
		// Records the page that actually arrived, so a pull-down refresh resets paging to 1.
		curPage = page;
		// Page 1 replaces the list; higher pages append to it.
		if (page == 1) {
			blacklist.clear();
		}
		if (response != null) {
			if (response.getBlackList().size() > 0) {
				listview.setVisibility(View.VISIBLE);
				blacklist.addAll(response.getBlackList());
			} else {
				// An empty later page leaves the existing rows untouched; only an empty first load
				// shows the no-data state.
				if (FIRSH_LOAD) {
					loading.setViewVisble(visbleLoding.no);
					listview.setVisibility(View.GONE);
				}
			}
		} else {
			// A null response is treated like a failed request.
			loading.setViewVisble(visbleLoding.error);
			listview.setVisibility(View.GONE);
		}
		blacklistAdapter.notifyDataSetChanged();
	}

	@OnClick({R.id.iv_error, R.id.iv_nowifi})
	public void clickMenuButton(View view) {
		switch (view.getId()) {
			case R.id.iv_nowifi:// 重试网络
				loadData(1);
				FIRSH_LOAD = true;
				break;
			case R.id.iv_error:// 重试网络
				loadData(1);
				FIRSH_LOAD = true;
				break;
			default:
				break;
		}
	}

	/**
	 * Gives the anonymous callback in httpPost a typed base class.
	 */
	public abstract class MyResultCallback<T> extends
			OkHttpClientManager.ResultCallback<T> {
	}
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			try {
				// Any other action is ignored; a match reloads from page 1, discarding appended
				// pages.
				if (action.equals(BLACKLISTREFRESH)) {
					loadData(1);
				}
			} catch (Exception e) {
			}
		}
	};

	private void registerBoradcastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BLACKLISTREFRESH);
		registerReceiver(broadcastReceiver, intentFilter);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration made in onCreate.
		unregisterReceiver(broadcastReceiver);
	}
}
